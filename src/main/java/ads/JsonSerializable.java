/*
 * Implemented by types that write themselves through an Android JsonWriter.
 */
package ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonSerializable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
