package unnamed;

/**
 * One entry of the more-apps list, as read from the server's JSON and saved with Gson.
 */
public class AppItem {
    public String name;
    public String appLink;
    public String accountLink;
    public String icon;
}
