package unnamed;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import java.util.ArrayList;

/**
 * Lists kept in memory between screens; FetchDataActivity empties them after a refresh so they
 * are read again from the database.
 */
public class CachedLists {
    public static boolean isLoaded = false;
    public static ArrayList<BaseModel> liveCache = new ArrayList<>();
    public static ArrayList<BaseModel> movieCache = new ArrayList<>();
    public static ArrayList<BaseModel> seriesCache = new ArrayList<>();
}
