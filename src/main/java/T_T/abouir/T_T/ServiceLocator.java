package T_T.abouir.T_T;

/**
 * Publishes the holders built by init. A new locator takes the current language, user and session
 * holders; getInstance builds one if init has not run.
 */
public class ServiceLocator {
    public static ServiceLocator instance;

    public static NetworkState networkState = new NetworkState();
    public static UserDataStorage userDataStorage;
    public static SessionStorage sessionStorage;
    public static LanguageHolder languageHolder;

    public ServiceLocator() {
        userDataStorage = UserDataStorage.instance;
        sessionStorage = SessionStorage.instance;
        languageHolder = LanguageHolder.instance;
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
