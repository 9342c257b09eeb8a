// Stand-in for the AppInventor services_api OnMultiRecyclerItemClickListener: a list row click with a kind and its item.
package in.co.appinventor.services_api.listener;

public interface OnMultiRecyclerItemClickListener {
    void onMultiRecyclerViewItemClick(int clickType, Object item);
}
