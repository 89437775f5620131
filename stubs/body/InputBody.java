// Stand-in for the ttnet response body read as a stream.
package body;

import java.io.IOException;
import java.io.InputStream;

public interface InputBody {
    InputStream in() throws IOException;
}
