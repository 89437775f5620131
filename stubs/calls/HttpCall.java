// Stand-in for the ttnet Retrofit call: executes the request it was made for.
package calls;

import java.io.IOException;

public interface HttpCall {
    HttpResponse execute() throws IOException;
}
