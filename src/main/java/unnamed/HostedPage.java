package unnamed;

/**
 * A page of a PageHost: told when the pager selects it and when another page replaces it.
 */
public interface HostedPage {
    void onSelected();

    void onDeselected();
}
