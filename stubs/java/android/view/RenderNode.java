// Stand-in for the framework's hidden display-list node of API 23 to 28, which the API 35 android-all jar no longer holds.
package android.view;

public final class RenderNode {
    public void destroyDisplayListData() {
    }

    public void discardDisplayList() {
    }
}
