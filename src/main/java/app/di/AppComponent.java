/*
 * Declares the component's injection entry points: one per screen fragment, plus AppModule and the
 * application, each filling the passed instance's injected members from the graph.
 */
package app.di;

import com.belnerio.sou.AndroidApplication;
import com.belnerio.sou.features.login.LoginFragment;
import com.belnerio.sou.features.main.home.HomeFragment;
import com.belnerio.sou.features.main.mine.MineFragment;
import com.belnerio.sou.features.main.record.RecordFragment;
import com.belnerio.sou.features.splash.SplashFragment;

import org.jetbrains.annotations.NotNull;

public interface AppComponent{

    void inject(@NotNull AppModule module);

    void injectSplash(@NotNull SplashFragment splashFragment);

    void injectHome(@NotNull HomeFragment homeFragment);

    void injectLogin(@NotNull LoginFragment loginFragment);

    void injectRecord(@NotNull RecordFragment recordFragment);

    void injectMine(@NotNull MineFragment mineFragment);

    /**
     * DaggerAppComponent implements this as an empty method, so the application gets nothing
     * injected.
     */
    void injectApplication(@NotNull AndroidApplication application);
}
