package androidx.activity;

/** Stand-in for androidx.activity.EdgeToEdgeApi26; the API 23 body serves it here. */
public class n_2 extends m_2 {
}
