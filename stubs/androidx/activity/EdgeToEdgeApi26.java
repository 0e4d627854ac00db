package androidx.activity;

/** Stand-in for androidx.activity.EdgeToEdgeApi26; the API 23 body serves it here. */
public class EdgeToEdgeApi26 extends EdgeToEdgeApi23 {
}
