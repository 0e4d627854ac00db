package views;

/** Stand-in for androidx.viewbinding.ViewBindings under a third name; viewbind.ViewFinder holds the code. */
public class ViewBinder extends viewbind.ViewFinder {
}
