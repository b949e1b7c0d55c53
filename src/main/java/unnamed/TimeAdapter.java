package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Time;

@vt5
public class TimeAdapter extends w6e<Time> {

    public TimeAdapter() {
        super(Time.class);
    }

    @Override
    public v16 ᠠᠴᠯ(l6d payload, Type typeHint) {
        return ᠭᠹᠺ("string", true);
    }

    @Override
    public void ᠪ᠔ᠶ(w06 visitor, gx5 event) throws s16 {
        ᠪᠦ᠗(visitor, event, o36.DATE_TIME);
    }

    @Override
    public void ᠼᠼᠷ(Time time, y06 writer, l6d payload) throws IOException {
        // Serialized via java.sql.Time.toString(), so the output is "hh:mm:ss" with no date or
        // milliseconds.
        writer.ᠩᠭᠦ(time.toString());
    }
}
