package ru.fenvavo.mpos.library.features.extapi.external;

import java.util.List;

/**
 * Интерфейс управления внешними проектами
 */

public interface ExternalApiManager {

    /**
     * Запускает внешние сервисы
     */
    void startExternalServices();

    /**
     * Запускает сервисы  внешнего маркет приложения
     */
    void startExternalStoreServices();

    /**
     * Открывает внешний маркет
     *
     * @return OpenExternalAppResult результат операции
     */
    OpenExternalAppResult openExternalStore();

    /**
     * Запускает сервисы  внешнего контроллера
     */
    void startExternalTrackerServices();

    /**
     * Открывает внешний контроллер
     *
     * @return OpenExternalAppResult результат операции
     */
    OpenExternalAppResult openExternalTracker();

    /**
     * Открывает внешнее приложение
     *
     * @param appName имя внешнего приложения
     * @return OpenExternalAppResult результат операции
     */
    OpenExternalAppResult openExternalApp(String appName);

    /**
     * Возвращает версию внешнего маркета
     *
     * @return версия внешнего маркета
     */
    String getExternalStoreVersion();

    /**
     * Возвращает версию внешнего контроллера
     *
     * @return версия внешнего контроллера
     */
    String getExternalTrackerVersion();

    /**
     * Возвращает список установленных приложений
     *
     * @return список установленных приложений
     */
    List<String> getAllInstalledApps();
}
