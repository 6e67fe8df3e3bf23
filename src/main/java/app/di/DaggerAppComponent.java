/*
 * Builds the whole dependency graph once, in the constructor, where each provider is made from
 * providers assigned before it, so the assignment order follows dependency order. Providers
 * wrapped in DoubleCheck create their object on first get and then reuse it; the others are not
 * cached here. The five view model providers go into a map keyed by class, which feeds one cached
 * ViewModelFactory that every fragment injector receives along with a cached EmptyState. The
 * inject methods hand the given object to the members injector prepared for it.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belnerio.sou.AndroidApplication;
import com.belnerio.sou.core.di.viewmodel.ViewModelFactory;
import com.belnerio.sou.features.login.LoginFragment;
import com.belnerio.sou.features.login.LoginViewModel;
import com.belnerio.sou.features.main.home.HomeFragment;
import com.belnerio.sou.features.main.home.HomeViewModel;
import com.belnerio.sou.features.main.mine.MineFragment;
import com.belnerio.sou.features.main.mine.MineViewModel;
import com.belnerio.sou.features.main.record.RecordFragment;
import com.belnerio.sou.features.main.record.RecordViewModel;
import com.belnerio.sou.features.main.record.db.ConvertDatabase;
import com.belnerio.sou.features.splash.SplashFragment;
import com.belnerio.sou.features.splash.SplashViewModel;

import app.storage.SimpleDataStorageFactory;
import app.storage.SimpleDataStorage;
import app.di.service.NetworkHandlerProvider;
import app.di.service.NetworkHandler;
import app.di.state.EmptyState;
import app.di.state.EmptyStateProvider;
import app.di.viewmodel.ViewModelFactoryProvider;
import app.home.api.AsrService;
import app.home.api.AsrService.AsrServiceImpl;
import app.home.api.RecognizeApiProvider;
import app.home.api.RecognizeRepositoryProvider;
import app.home.api.RetrofitAsrService;
import app.home.di.HomeFragmentInjector;
import app.home.di.HomeViewModelFactory;
import app.home.di.HomeViewModelInjector;
import com.belnerio.sou.features.main.home.usecase.GetAsrResult;
import app.mobile.base.features.main.home.record.GetAsrResultProvider;
import com.belnerio.sou.features.main.home.usecase.SaveAsrResult;
import app.mobile.base.features.main.home.record.SaveAsrResultProvider;
import app.record.RecordFragment_MembersInjector;
import app.record.RecordViewModel_Factory;
import app.record.usecase.GetConvertResultUseCase_Factory;
import app.record.usecase.GetConvertResultUseCase;
import app.mine.di.MineFragmentInjector;
import app.mine.di.MineViewModelFactory;
import app.mine.api.ConfigApiService;
import app.mine.api.ConfigApiProvider;
import app.mine.api.ConfigRepositoryProvider;
import app.mine.api.ConfigRepository;
import app.mine.api.ConfigRepository.ConfigRepositoryImpl;
import app.search.factory.GetConfigUseCase;
import app.search.factory.GetConfigUseCase_Factory;
import app.login.api.LoginFragmentInjector;
import app.login.api.LoginViewModelFactory;
import app.login.api2.LoginApiProvider;
import app.login.api2.LoginApiService;
import app.login.api2.LoginRepository;
import app.login.api2.LoginRepository.LoginRepositoryImpl;
import app.login.api2.LoginRepositoryProvider;
import app.login.usecase.LoginUseCaseProvider;
import app.login.usecase.SendCodeUseCaseProvider;
import app.login.usecase.LoginUseCase;
import app.login.usecase.SendCodeUseCase;
import app.splash.injection.SplashFragment_MembersInjector;
import app.splash.injection.SplashViewModel_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is set once in the constructor and later read only by constructor steps or inject
   * methods; each bind* field is the same object as the typed provider above it, cast to
   * Provider<ViewModel> so it can go into the view model map.
   */
  public Provider<SplashViewModel> splashViewModelProvider;
  public Provider<ViewModel> bindSplashViewModelProvider;
  public Provider<Context> contextProvider;
  public Provider<SimpleDataStorage> simpleDataStorageProvider;
  public MembersInjector<HomeViewModel> homeViewModelMembersInjector;
  public Provider<Retrofit> retrofitProvider;
  public Provider<RetrofitAsrService> retrofitAsrServiceProvider;
  public Provider<NetworkHandler> networkHandlerProvider;
  public Provider<AsrServiceImpl> asrServiceImplProvider;
  public Provider<AsrService> asrServiceProvider;
  public Provider<GetAsrResult> getAsrResultProvider;
  public Provider<ConvertDatabase> convertDatabaseProvider;
  public Provider<SaveAsrResult> saveAsrResultProvider;
  public Provider<HomeViewModel> homeViewModelProvider;
  public Provider<ViewModel> bindHomeViewModelProvider;
  public Provider<GetConvertResultUseCase> getConvertResultUseCaseProvider;
  public Provider<RecordViewModel> recordViewModelProvider;
  public Provider<ViewModel> bindRecordViewModelProvider;
  public Provider<ConfigApiService> configApiProvider;
  public Provider<ConfigRepositoryImpl> configRepositoryImplProvider;
  public Provider<ConfigRepository> configRepositoryProvider;
  public Provider<GetConfigUseCase> getConfigUseCaseProvider;
  public Provider<MineViewModel> mineViewModelProvider;
  public Provider<ViewModel> bindMineViewModelProvider;
  public Provider<LoginApiService> loginApiServiceProvider;
  public Provider<LoginRepositoryImpl> loginRepositoryImplProvider;
  public Provider<LoginRepository> loginRepositoryProvider;
  public Provider<LoginUseCase> loginUseCaseProvider;
  public Provider<SendCodeUseCase> sendCodeUseCaseProvider;
  public Provider<LoginViewModel> loginViewModelProvider;
  public Provider<ViewModel> bindLoginViewModelProvider;
  /**
   * Maps each view model class to the provider that builds it; filled from the five bind* fields.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  public Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Same object as viewModelFactoryProvider, seen as the ViewModelProvider.Factory that the
   * fragment injectors expect.
   */
  public Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
  public Provider<EmptyState> provideEmptyStateProvider;
  public MembersInjector<SplashFragment> splashFragmentMembersInjector;
  public MembersInjector<HomeFragment> homeFragmentInjector;
  public MembersInjector<RecordFragment> recordFragmentInjector;
  public MembersInjector<MineFragment> mineFragmentInjector;
  public MembersInjector<LoginFragment> loginFragmentInjector;
  /**
   * Used only by inject(AppModule), to give the module a SimpleDataStorage.
   */
  public MembersInjector<AppModule> appModuleMembersInjector;

  /**
   * The raw casts below reuse a provider under a supertype view, for example HomeViewModel as
   * ViewModel or AndroidApplication as Context, without wrapping it.
   */
  @SuppressWarnings("unchecked")
  public DaggerAppComponent(Builder builder) {
    // One shared injector that does nothing, given to every factory here except
    // HomeViewModelFactory, so the objects those factories build get no member injection.
    MembersInjector noOpInjector = MembersInjectors.noOp();
    this.splashViewModelProvider = new SplashViewModel_Factory(noOpInjector);
    this.bindSplashViewModelProvider = (Provider) splashViewModelProvider;
    // The application serves as the graph's Context; because of DoubleCheck,
    // AppModule.getApplication is called once, on the first get, not while this constructor runs.
    this.contextProvider = (Provider) DoubleCheck.provider(new ApplicationProvider(builder.appModule));
    // Not wrapped in DoubleCheck, so whether storage objects are reused is up to
    // SimpleDataStorageFactory; the home view model injector, the login view model, the mine
    // fragment and AppModule all read it.
    this.simpleDataStorageProvider = new SimpleDataStorageFactory(contextProvider);
    this.homeViewModelMembersInjector =
        new HomeViewModelInjector(contextProvider, simpleDataStorageProvider);
    // One cached Retrofit instance, shared by the ASR, config and login API providers below.
    this.retrofitProvider = DoubleCheck.provider(new RetrofitFactory(builder.appModule));
    this.retrofitAsrServiceProvider = new RecognizeApiProvider(retrofitProvider);
    // One cached network handler, shared by the ASR, config and login repositories.
    this.networkHandlerProvider = DoubleCheck.provider(new NetworkHandlerProvider(contextProvider));
    this.asrServiceImplProvider =
        new RecognizeRepositoryProvider(retrofitAsrServiceProvider, networkHandlerProvider);
    // AsrServiceFactory is asked only once; later requests return the cached AsrService.
    this.asrServiceProvider =
        DoubleCheck.provider(new AsrServiceFactory(builder.appModule, asrServiceImplProvider));
    // Use cases read the cached AsrService, so every GetAsrResult talks to the same service
    // object.
    this.getAsrResultProvider = new GetAsrResultProvider(noOpInjector, asrServiceProvider);
    // One cached database, shared by SaveAsrResult, GetConvertResultUseCase and RecordViewModel.
    this.convertDatabaseProvider = DoubleCheck.provider(new ConvertDatabaseFactory(builder.appModule));
    this.saveAsrResultProvider = new SaveAsrResultProvider(noOpInjector, convertDatabaseProvider);
    // The only view model factory here that gets a real members injector, so home view models also
    // receive the Context and storage providers.
    this.homeViewModelProvider =
        new HomeViewModelFactory(
            homeViewModelMembersInjector, getAsrResultProvider, saveAsrResultProvider);
    this.bindHomeViewModelProvider = (Provider) homeViewModelProvider;
    this.getConvertResultUseCaseProvider = new GetConvertResultUseCase_Factory(noOpInjector, convertDatabaseProvider);
    // The record view model gets the database twice: once through its use case and once directly,
    // both backed by the same cached instance.
    this.recordViewModelProvider =
        new RecordViewModel_Factory(
            noOpInjector, getConvertResultUseCaseProvider, convertDatabaseProvider);
    this.bindRecordViewModelProvider = (Provider) recordViewModelProvider;
    // Not cached, unlike LoginApiService below.
    this.configApiProvider = new ConfigApiProvider(retrofitProvider);
    this.configRepositoryImplProvider = new ConfigRepositoryProvider(configApiProvider, networkHandlerProvider);
    // Cached, so the config repository, and with it the ConfigRepositoryImpl, is created only once.
    this.configRepositoryProvider =
        DoubleCheck.provider(new ConfigRepositoryFactory(builder.appModule, configRepositoryImplProvider));
    this.getConfigUseCaseProvider = new GetConfigUseCase_Factory(noOpInjector, configRepositoryProvider);
    this.mineViewModelProvider = new MineViewModelFactory(noOpInjector, getConfigUseCaseProvider);
    this.bindMineViewModelProvider = (Provider) mineViewModelProvider;
    // Cached, so every login repository built from it shares one API service object.
    this.loginApiServiceProvider = DoubleCheck.provider(new LoginApiProvider(retrofitProvider));
    this.loginRepositoryImplProvider =
        new LoginRepositoryProvider(networkHandlerProvider, loginApiServiceProvider);
    this.loginRepositoryProvider =
        DoubleCheck.provider(new LoginRepositoryFactory(builder.appModule, loginRepositoryImplProvider));
    // Both login use cases read the same cached LoginRepository.
    this.loginUseCaseProvider = new LoginUseCaseProvider(noOpInjector, loginRepositoryProvider);
    this.sendCodeUseCaseProvider = new SendCodeUseCaseProvider(noOpInjector, loginRepositoryProvider);
    // The only view model factory here that receives SimpleDataStorage directly.
    this.loginViewModelProvider =
        new LoginViewModelFactory(
            noOpInjector,
            sendCodeUseCaseProvider,
            loginUseCaseProvider,
            simpleDataStorageProvider);
    this.bindLoginViewModelProvider = (Provider) loginViewModelProvider;
    // The 5 is the expected number of entries; adding a view model means adding its fields, a put
    // call and raising this count.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(SplashViewModel.class, bindSplashViewModelProvider)
            .put(HomeViewModel.class, bindHomeViewModelProvider)
            .put(RecordViewModel.class, bindRecordViewModelProvider)
            .put(MineViewModel.class, bindMineViewModelProvider)
            .put(LoginViewModel.class, bindLoginViewModelProvider)
            .build();
    // Cached, so every fragment injector shares one ViewModelFactory and through it one view model
    // map.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(new ViewModelFactoryProvider(viewModelMapProvider));
    this.provideViewModelFactoryProvider = (Provider) viewModelFactoryProvider;
    // EmptyState comes from a static provider instance and is created once, on first get.
    this.provideEmptyStateProvider = DoubleCheck.provider(EmptyStateProvider.instance);
    // Each fragment injector gets the same two shared providers; only the mine injector also gets
    // storage.
    this.splashFragmentMembersInjector =
        new SplashFragment_MembersInjector(
            provideViewModelFactoryProvider, provideEmptyStateProvider);
    this.homeFragmentInjector =
        new HomeFragmentInjector(provideViewModelFactoryProvider, provideEmptyStateProvider);
    this.recordFragmentInjector =
        new RecordFragment_MembersInjector(
            provideViewModelFactoryProvider, provideEmptyStateProvider);
    this.mineFragmentInjector =
        new MineFragmentInjector(
            provideViewModelFactoryProvider, provideEmptyStateProvider, simpleDataStorageProvider);
    this.loginFragmentInjector =
        new LoginFragmentInjector(provideViewModelFactoryProvider, provideEmptyStateProvider);
    // Gives AppModule its SimpleDataStorage when inject(AppModule) is called.
    this.appModuleMembersInjector = new AppModule_MembersInjector(simpleDataStorageProvider);
  }

  @Override
  public void inject(AppModule appModule) {
    // A null module throws NullPointerException inside AppModule_MembersInjector.
    appModuleMembersInjector.injectMembers(appModule);
  }

  @Override
  public void injectSplash(SplashFragment splashFragment) {
    // Fills the splash fragment's injected members from the shared ViewModelFactory and
    // EmptyState.
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  @Override
  public void injectHome(HomeFragment homeFragment) {
    // Same pattern for the home fragment.
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void injectLogin(LoginFragment loginFragment) {
    // Same pattern for the login fragment.
    loginFragmentInjector.injectMembers(loginFragment);
  }

  @Override
  public void injectRecord(RecordFragment recordFragment) {
    // Same pattern for the record fragment.
    recordFragmentInjector.injectMembers(recordFragment);
  }

  @Override
  public void injectMine(MineFragment mineFragment) {
    // Same pattern for the mine fragment, which also receives storage.
    mineFragmentInjector.injectMembers(mineFragment);
  }

  /**
   * Left empty: no members are injected into the application.
   */
  @Override
  public void injectApplication(AndroidApplication androidApplication) {}

  /**
   * Call appModule before build; otherwise builder.appModule stays null and every provider built
   * from the module has no module to call.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule appModule;

    public Builder() {}

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with NullPointerException instead of failing later on the first get.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call builds a new component with its own graph, so DoubleCheck caching is per
     * component, not per process.
     */
    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
