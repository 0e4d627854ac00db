package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for androidx.work.Data: the key/value input of a work request. */
public class Data {
    public static final int MAX_DATA_BYTES = 10240;

    /** The values, stored as given. */
    public final Map mValues;

    public Data(Map values) {
        this.mValues = new HashMap(values);
    }

    /** The value when it is a String, otherwise null. */
    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Serializes the map and throws when it takes more than 10240 bytes. */
    public static byte[] toByteArrayInternal(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.mValues.size());
            for (Object entry : data.mValues.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                out.writeUTF((String) e.getKey());
                out.writeObject(e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Error in Data#toByteArray: ", e);
        }
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
        return bytes.toByteArray();
    }
}
