package unnamed;

/** The app's identity for crash reports: instanceIdentifier is its install's id. */
public class AppInfo {
    public String instanceIdentifier;
}
