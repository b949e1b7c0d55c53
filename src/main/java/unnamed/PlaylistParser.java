package unnamed;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an M3U playlist ("#EXTINF:-1 tvg-id=".." tvg-logo=".." group-title="..",Name" followed by
 * the stream URL) into channel, movie or series rows of one connection. Each group-title becomes
 * the row's category; the position of the group's first appearance is its default index.
 */
public class PlaylistParser {
    public static int parsedCount = 0;
    private static final int BATCH_SIZE = 5000;
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    /**
     * One playlist entry: the #EXTINF attributes, the title after the comma and the URL line.
     */
    private static class Entry {
        public HashMap<String, String> attributes = new HashMap<>();
        public String title = "";
        public String url;

        public String get(String key) {
            String value = attributes.get(key);
            return value == null ? "" : value;
        }

        public String getGroup() {
            return get("group-title").trim();
        }
    }

    private interface EntryHandler {
        void onEntry(Entry entry, int categoryIndex) throws Exception;
    }

    /**
     * Calls the handler for every entry with a URL, counting them in parsedCount. Returns false
     * when the playlist holds no entry.
     */
    private static boolean readEntries(InputStream stream, EntryHandler handler) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        HashMap<String, Integer> groups = new HashMap<>();
        Entry entry = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                entry = parseExtInf(line);
            } else if (!line.isEmpty() && !line.startsWith("#") && entry != null) {
                entry.url = line;
                String group = entry.getGroup();
                if (!groups.containsKey(group)) groups.put(group, groups.size());
                handler.onEntry(entry, groups.get(group));
                parsedCount++;
                entry = null;
            }
        }
        return parsedCount > 0;
    }

    private static Entry parseExtInf(String line) {
        Entry entry = new Entry();
        boolean quoted = false;
        int comma = -1;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') quoted = !quoted;
            else if (c == ',' && !quoted) comma = i;
            if (comma != -1) break;
        }
        String attributes = comma == -1 ? line : line.substring(0, comma);
        Matcher matcher = ATTRIBUTE.matcher(attributes);
        while (matcher.find()) {
            entry.attributes.put(matcher.group(1).toLowerCase(), matcher.group(2));
        }
        entry.title = comma == -1 ? "" : line.substring(comma + 1).trim();
        if (entry.title.isEmpty()) entry.title = entry.get("tvg-name");
        return entry;
    }

    /**
     * Live channels, movies and series of a playlist connection; the caller has already removed its
     * old channels, and the movies or series the playlist lists replace the old ones. The four name
     * lists carry the user's marks over to the new channels.
     */
    public static boolean parseM3uWithLists(InputStream stream, Context context, long uid, ArrayList<String> favourites,
                                            ArrayList<String> parental, ArrayList<String> favouriteCategories,
                                            ArrayList<String> favouriteChannels) throws Exception {
        List<LiveChannelModel> channels = new ArrayList<>();
        List<VodModel> movies = new ArrayList<>();
        List<SeriesModel> series = new ArrayList<>();
        boolean parsed = readEntries(stream, (entry, categoryIndex) -> {
            if (entry.url.contains("/movie/")) {
                movies.add(toMovie(entry, uid, categoryIndex));
                return;
            }
            if (entry.url.contains("/series/")) {
                series.add(toSeries(entry, uid, categoryIndex));
                return;
            }
            LiveChannelModel model = new LiveChannelModel();
            model.setConnection_id(uid);
            model.setNum(parsedCount + 1);
            model.setName(entry.title);
            model.setStream_type("live");
            model.setStream_id(entry.url);
            model.setStream_icon(entry.get("tvg-logo"));
            model.setEpg_channel_id(entry.get("tvg-id"));
            if (entry.getGroup().isEmpty()) {
                FetchDataActivity.markUncategorised(model);
            } else {
                model.setCategory_id(entry.getGroup());
                model.setCategory_name(entry.getGroup());
                model.setDefault_category_index(categoryIndex);
            }
            model.setFavourite(favourites != null && favourites.contains(model.getName()));
            model.setParental_control(parental != null && parental.contains(model.getName()));
            model.setArchive(favouriteCategories != null && favouriteCategories.contains(model.getCategory_name()));
            model.setChannelarchive(favouriteChannels != null && favouriteChannels.contains(model.getName()));
            channels.add(model);
            if (channels.size() == BATCH_SIZE) {
                ContentRepository.init(context).saveLiveChannels(channels);
                channels.clear();
            }
        });
        ContentRepository.init(context).saveLiveChannels(channels);
        if (!movies.isEmpty()) ContentRepository.init(context).saveVodForConnection(movies, uid);
        if (!series.isEmpty()) ContentRepository.init(context).saveSeriesForConnection(series, uid);
        return parsed;
    }

    /**
     * 24/7 channels; the caller has already removed the connection's old rows.
     */
    public static boolean parseLive247(InputStream stream, Context context, long uid, ArrayList<String> favourites,
                                       ArrayList<String> parental, ArrayList<String> favouriteCategories,
                                       ArrayList<String> favouriteChannels) throws Exception {
        return readEntries(stream, (entry, categoryIndex) -> {
            LiveChannelModel247 model = new LiveChannelModel247();
            model.setConnection_id(uid);
            model.setNum(parsedCount + 1);
            model.setName(entry.title);
            model.setStream_type("24_7");
            model.setStream_id(entry.url);
            model.setStream_icon(entry.get("tvg-logo"));
            model.setEpg_channel_id(entry.get("tvg-id"));
            model.setCategory_id(entry.getGroup());
            model.setCategory_name(entry.getGroup());
            model.setDefault_category_index(categoryIndex);
            model.setFavourite(favourites != null && favourites.contains(model.getName()));
            model.setParental_control(parental != null && parental.contains(model.getName()));
            model.setArchive(favouriteCategories != null && favouriteCategories.contains(model.getCategory_name()));
            model.setChannelarchive(favouriteChannels != null && favouriteChannels.contains(model.getName()));
            ContentRepository.init(context).saveLive247Channel(model);
        });
    }

    /**
     * Movies (isMovie) or series of a code-login section that is an M3U list. The section's old
     * rows are replaced.
     */
    public static boolean parseM3u(InputStream stream, Context context, long uid, ConnectionInfoModel connectionInfoModel,
                                   boolean isMovie) throws Exception {
        List<VodModel> movies = new ArrayList<>();
        List<SeriesModel> series = new ArrayList<>();
        if (isMovie) {
            ContentRepository.init(context).deleteVodByConnection(connectionInfoModel);
        } else {
            ContentRepository.init(context).deleteSeriesByConnection(connectionInfoModel);
        }
        boolean parsed = readEntries(stream, (entry, categoryIndex) -> {
            if (isMovie) {
                movies.add(toMovie(entry, uid, categoryIndex));
                if (movies.size() == BATCH_SIZE) {
                    ContentRepository.init(context).saveVodList(movies);
                    movies.clear();
                }
            } else {
                series.add(toSeries(entry, uid, categoryIndex));
                if (series.size() == BATCH_SIZE) {
                    ContentRepository.init(context).saveSeriesList(series);
                    series.clear();
                }
            }
        });
        if (isMovie) {
            ContentRepository.init(context).saveVodList(movies);
        } else {
            ContentRepository.init(context).saveSeriesList(series);
        }
        return parsed;
    }

    private static VodModel toMovie(Entry entry, long uid, int categoryIndex) {
        String group = entry.getGroup().isEmpty() ? "Uncategorised" : entry.getGroup();
        VodModel model = new VodModel();
        model.setConnection_id(uid);
        model.setNum(parsedCount + 1);
        model.setName(entry.title);
        model.setStream_type("movie");
        model.setStream_id(entry.url);
        model.setStream_icon(entry.get("tvg-logo"));
        model.setCategory_id(group);
        model.setCategory_name(group);
        model.setDefault_category_index(categoryIndex);
        int dot = entry.url.lastIndexOf('.');
        model.setContainer_extension(dot > entry.url.lastIndexOf('/') ? entry.url.substring(dot + 1) : "");
        return model;
    }

    private static SeriesModel toSeries(Entry entry, long uid, int categoryIndex) {
        String group = entry.getGroup().isEmpty() ? "Uncategorised" : entry.getGroup();
        SeriesModel model = new SeriesModel();
        model.setConnection_id(uid);
        model.setNum(parsedCount + 1);
        model.setName(entry.title);
        model.setSeries_id(entry.url);
        model.setStream_icon(entry.get("tvg-logo"));
        model.setCategory_id(group);
        model.setCategory_name(group);
        model.setDefault_category_index(categoryIndex);
        return model;
    }
}
