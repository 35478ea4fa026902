// Stand-in for AndroidX ViewBinding (e.c0.a): a generated binding exposes its root view.
package e.c0;

public interface a {
    android.view.View a();
}
