package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.Fragment under its readable name; n_2 holds the code. */
public class Fragment extends n_2 {
}
