package H1;

import android.os.IBinder;

/** Stand-in for the gms BaseProxy (compile-only): the remote binder and its interface descriptor. */
public class a_2 {
    public IBinder m;
    public String n;
}
