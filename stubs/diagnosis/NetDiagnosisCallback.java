// Stand-in for the network-diagnosis request callback: relays the result to the owner's listener.
package diagnosis;

import com.ttnet.org.chromium.net.o_2;

public class NetDiagnosisCallback extends o_2 {
    public Owner owner;

    /** The diagnosis request that owns the callback. */
    public static class Owner {
        public Listener mCallback;
    }

    public interface Listener {
        void onNetDiagnosisRequestComplete(String result);
    }
}
