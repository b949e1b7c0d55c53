package unnamed;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * Leaving the cloud account: its playlists stay on the device as local ones when kept, otherwise
 * they are removed with their content.
 */
public class PlaylistCleaner {

    public static void clear(Context context, boolean keepPlaylist) {
        ContentRepository repository = ContentRepository.init(context);
        List<ConnectionInfoModel> connections = repository.getConnectionsAll();
        if (connections == null) {
            return;
        }
        for (ConnectionInfoModel connection : connections) {
            if (connection.isLocal()) {
                continue;
            }
            if (keepPlaylist) {
                connection.setLocal(true);
                repository.updateConnection(connection);
            } else {
                repository.deleteConnectionCascade(connection);
            }
        }
    }
}
