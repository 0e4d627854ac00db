package util;

/** Stand-in for androidx.viewbinding.ViewBindings under a second name; viewbind.ViewFinder holds the code. */
public class ViewFinder extends viewbind.ViewFinder {
}
