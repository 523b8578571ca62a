/*
 * Builds the app's Dagger Hilt dependency graph as a tree of components. The root
 * DaggerAppComponentImpl holds application-wide singletons. Each child component
 * (activity-retained, activity, fragment, view, view-model, service) comes from a builder that
 * needs one Android object, and the child keeps references to all its ancestors so it can reach
 * their bindings. Objects are made by SwitchingProvider classes, where an integer id picks what to
 * construct. Root and retained bindings are wrapped in DoubleCheck, and the root must be built
 * first through builder().
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.auth.AuthStore;

import okhttp3.OkHttpClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.installments.db.InstallmentDao;
import app.installments.db.LoanDao;

import modules.ApiServiceModule;
import modules.DatabaseModule;
import modules.HttpClientModule;
import modules.InstallmentDaoModule;
import modules.InstallmentRepositoryModule;
import modules.LoanDaoModule;
import modules.LoanRepositoryModule;
import modules.PreferencesModule;
import modules.RetrofitModule;

import network.AuthInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import loan.repository.AuthRepository;
import loan.repository.InstallmentRepository;
import loan.repository.LoanRepository;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import site.lanreria.accountingassistant.AccountingApp;
import site.lanreria.accountingassistant.MainActivity;
import site.lanreria.accountingassistant.database.AppDatabase;

import subscription.PurchaseManager;
import subscription.SubscriptionManager;

import app.auth2.AuthViewModel;
import app.auth2.FirstViewModelMapKeyName;
import app.auth2.FirstViewModelKeyName;
import app.auth2.LoanViewModel;
import app.auth2.SecondViewModelMapKeyName;
import app.auth2.SecondViewModelKeyName;
import app.auth2.ViewModelKeysModule;
import app.auth2.ViewModelKeysRegistry;

public final class DaggerAppComponent {
  /**
   * Returns a new builder on each call. BaseAccountingApp calls it from its ComponentSupplier,
   * passing an ApplicationContextModule that wraps the app.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    public ApplicationContextModule applicationContextModule;

    public AppComponentBuilder() {
    }

    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException, so a null module fails here rather than later at
      // build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonInjectorComponent build() {
      // Throws IllegalStateException if the module was never set. Each build() creates a separate
      // root with its own singletons, so two calls give two independent graphs.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppComponentImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the component that outlives configuration changes of one activity. The
   * SavedStateHandleHolder must be set before build().
   */
  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(DaggerAppComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedInjectorComponent build() {
      // Like the other builders here, build() throws IllegalStateException when the required
      // setter was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(applicationComponent, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a service's component, which hangs directly off the root.
   */
  public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public Service service;

    public ServiceComponentBuilderImpl(DaggerAppComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjectorComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(applicationComponent, service);
    }
  }

  /**
   * Carries the retained parent so that every activity component made from it shares that retained
   * component's bindings.
   */
  public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Activity activity;

    public ActivityComponentBuilderImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Needs all three ancestors because a fragment component can reach bindings at any level above
   * it.
   */
  public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjectorComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builder for views created inside a fragment, so it keeps the fragment component as well as the
   * three higher levels.
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public View view;

    public ViewWithFragmentComponentBuilderImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentInjectorComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builder for views tied to the activity rather than to a fragment, so it has no fragment
   * parent.
   */
  public static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    public ViewComponentBuilderImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewInjectorComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle must be set.
   */
  public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelInjectorComponent build() {
      // The checks run in order, so if both values are missing the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service component with no bindings of its own. It only keeps the root so that root singletons
   * stay reachable.
   */
  public static final class ServiceComponentImpl extends ServiceInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ServiceComponentImpl serviceComponentImpl = this;

    public ServiceComponentImpl(DaggerAppComponentImpl applicationComponent, Service serviceParam) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Leaf component for fragment views. It holds all four ancestors and adds no bindings.
   */
  public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    public ViewWithFragmentComponentImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
        View viewParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;


    }
  }

  /**
   * Fragment component. It creates builders for views inside the fragment and leaves view-model
   * factories to its activity.
   */
  public static final class FragmentComponentImpl extends FragmentInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    /**
     * Self-reference, passed as the fragment parent of the view builders this component creates.
     */
    public final FragmentComponentImpl fragmentComponentImpl = this;

    public FragmentComponentImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call. Each view gets its own component whose parent is this
      // fragment.
      return new ViewWithFragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponent, fragmentComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments use the same view-model key map and builder source
      // as their host activity.
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Component for activity-level views. It holds its ancestors and adds no bindings.
   */
  public static final class ViewComponentImpl extends ViewInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final ViewComponentImpl viewComponentImpl = this;

    public ViewComponentImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View viewParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }
  }

  /**
   * Activity component. It injects MainActivity and is the source of view-model factories for the
   * activity and its fragments.
   */
  public static final class ActivityComponentImpl extends ActivityInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Reached through MainActivityInjector when Hilt injects MainActivity.
     */
    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponentImpl);
    }

    /**
     * The DAOs are unscoped, so each injection gets them from fresh loanDao() and installmentDao()
     * calls. Both come from the single AppDatabase, while PurchaseManager and SubscriptionManager
     * are the root singletons.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      MainActivityMembersInjector.injectLoanDao(instance, applicationComponent.loanDao());
      MainActivityMembersInjector.injectInstallmentDao(instance, applicationComponent.installmentDao());
      MainActivityMembersInjector.injectPurchaseManager(instance, applicationComponent.purchaseManagerProvider.get());
      MainActivityMembersInjector.injectSubscriptionManager(instance, applicationComponent.subscriptionManagerProvider.get());
      return instance;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Two entries keyed by class-name strings. LazyClassKeyMap turns a Class lookup into a name
      // lookup, so the listed classes need not be loaded when the map is built. Each value is
      // whatever the named isKeySetEnabled method returns at call time.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(2).put(FirstViewModelKeyName.componentClassName, ViewModelKeysModule.isKeySetEnabled()).put(SecondViewModelKeyName.componentClassName, ViewModelKeysRegistry.isKeySetEnabled()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder tied to this activity's retained component.
      return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, recomputing the key map and pairing it with a new
      // ViewModelComponentBuilderImpl. Every ViewModel created through it therefore gets its own
      // ViewModelComponentImpl under the same retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }
  }

  /**
   * Component created for one ViewModel request. It exposes providers for the two Hilt view
   * models, keyed by class name.
   */
  public static final class ViewModelComponentImpl extends ViewModelInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl viewModelComponentImpl = this;

    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<LoanViewModel> loanViewModelProvider;

    public ViewModelComponentImpl(DaggerAppComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      // Runs in the constructor so that both provider fields are set before getHiltViewModelMap
      // can be called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 and 1 match the cases in SwitchingProvider.get. These providers are not wrapped in
      // DoubleCheck, so each get() constructs a new ViewModel.
      this.authViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponentImpl, 0);
      this.loanViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponentImpl, 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view-model class name to its provider. The raw cast puts the
      // dagger.internal.Provider fields into a map typed for javax.inject.Provider<ViewModel>.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(FirstViewModelMapKeyName.componentClassName, (javax.inject.Provider) authViewModelProvider).put(SecondViewModelMapKeyName.componentClassName, (javax.inject.Provider) loanViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no assisted view-model factories are bound here.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves every view-model binding. The id chosen in initialize selects the
     * constructor call, which avoids a separate provider class per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerAppComponentImpl applicationComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public final ViewModelComponentImpl viewModelComponentImpl;

      public final int id;

      public SwitchingProvider(DaggerAppComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AuthViewModel
          // The dependencies come from root DoubleCheck providers, so every AuthViewModel shares
          // one AuthRepository and one SubscriptionManager.
          return (T) new AuthViewModel(applicationComponent.authRepositoryProvider.get(), applicationComponent.subscriptionManagerProvider.get());

          case 1: // LoanViewModel
          // Example: id 1 builds a LoanViewModel from the single LoanRepository,
          // InstallmentRepository and AuthStore of the root.
          return (T) new LoanViewModel(applicationComponent.loanRepositoryProvider.get(), applicationComponent.installmentRepositoryProvider.get(), applicationComponent.authStoreProvider.get());

          // Any id not assigned in initialize, such as 2, ends here with an AssertionError
          // carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that survives activity recreation. It supplies the retained lifecycle and builds
   * activity components beneath it.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedInjectorComponent {
    public final DaggerAppComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(DaggerAppComponentImpl applicationComponent,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.applicationComponent = applicationComponent;

      // The SavedStateHandleHolder is passed through, but no binding in this component reads it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes one ActivityRetainedLifecycle per retained component, and every activity
      // component built under it sees that same object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call. All activities built from it share this retained component.
      return new ActivityComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle, and later calls return the cached one.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches by id like the other SwitchingProviders. Only id 0, the retained lifecycle, is
     * defined.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerAppComponentImpl applicationComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(DaggerAppComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. Each provider field is wrapped in DoubleCheck, so each binding is built once,
   * on its first get(), and shared with all child components. The DAOs and AuthInterceptor are not
   * stored this way; see loanDao(), installmentDao() and authInterceptor().
   */
  public static final class DaggerAppComponentImpl extends SingletonInjectorComponent {
    /**
     * Wraps the Application. Every binding that needs a Context gets it through
     * ApplicationContextModule_ProvideContextFactory.provideContext with this module.
     */
    public final ApplicationContextModule applicationContextModule;

    public final DaggerAppComponentImpl daggerAppComponentImpl = this;

    public Provider<AppDatabase> databaseProvider;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<ApiService> apiServiceProvider;

    public Provider<SubscriptionManager> subscriptionManagerProvider;

    public Provider<PurchaseManager> purchaseManagerProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<AuthStore> authStoreProvider;

    public Provider<LoanRepository> loanRepositoryProvider;

    public Provider<InstallmentRepository> installmentRepositoryProvider;

    public DaggerAppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All provider fields must be assigned here, because SwitchingProvider.get reads sibling
      // fields on this instance the first time any binding is requested.
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call wraps the shared AuthStore in a new AuthInterceptor. The only caller is
     * case 7.
     */
    public AuthInterceptor authInterceptor() {
      return new AuthInterceptor(authStoreProvider.get());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The assignment order does not follow the ids and does not matter, because
      // DoubleCheck.provider only wraps a provider and nothing is built until the first get().
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(daggerAppComponentImpl, 0));
      this.authStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthStore>(daggerAppComponentImpl, 3));
      this.subscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionManager>(daggerAppComponentImpl, 2));
      this.purchaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseManager>(daggerAppComponentImpl, 1));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(daggerAppComponentImpl, 8));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(daggerAppComponentImpl, 7));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(daggerAppComponentImpl, 6));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(daggerAppComponentImpl, 5));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(daggerAppComponentImpl, 4));
      this.loanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoanRepository>(daggerAppComponentImpl, 9));
      this.installmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstallmentRepository>(daggerAppComponentImpl, 10));
    }

    public InstallmentDao installmentDao() {
      // Unscoped: each call asks InstallmentDaoModule for a DAO from the single AppDatabase
      // instance.
      return InstallmentDaoModule.provideInstallmentDao(databaseProvider.get());
    }

    public LoanDao loanDao() {
      // Unscoped in the same way as installmentDao(), also backed by the shared database.
      return LoanDaoModule.provideLoanDao(databaseProvider.get());
    }

    @Override
    public void inject(AccountingApp arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no flag value, so Hilt's FragmentGetContextFix check sees an empty set.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call. Every retained component shares this root's singletons.
      return new ActivityRetainedComponentBuilderImpl(daggerAppComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call, for one service component per request.
      return new ServiceComponentBuilderImpl(daggerAppComponentImpl);
    }

    /**
     * Root-level dispatcher. Because each instance sits behind DoubleCheck, each case runs at most
     * once per root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerAppComponentImpl applicationComponent;

      public final int id;

      public SwitchingProvider(DaggerAppComponentImpl applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases ask each other through the provider fields. For example, id 4 (AuthRepository)
        // pulls id 5 (ApiService), which pulls id 6 (Retrofit), which pulls id 7 (HTTP client),
        // which pulls the AuthStore (id 3) through authInterceptor() and the logging interceptor
        // (id 8). It also pulls ids 3 and 2, and id 2 itself needs id 3.
        switch (id) {
          case 0: // AppDatabase
          // The single AppDatabase, opened with the application context. Both DAO methods and case
          // 9 read it.
          return (T) DatabaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          case 1: // PurchaseManager
          // Needs the SubscriptionManager singleton, so the first PurchaseManager request also
          // builds SubscriptionManager and AuthStore.
          return (T) new PurchaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.subscriptionManagerProvider.get());

          case 2: // SubscriptionManager
          // Built on the shared AuthStore. AuthRepository, PurchaseManager and AuthViewModel all
          // receive this same instance.
          return (T) new SubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.authStoreProvider.get());

          case 3: // AuthStore
          return (T) new AuthStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          case 4: // AuthRepository
          return (T) new AuthRepository(applicationComponent.apiServiceProvider.get(), applicationComponent.authStoreProvider.get(), applicationComponent.subscriptionManagerProvider.get());

          case 5: // ApiService
          // Built from the single Retrofit instance, so all API calls share one Retrofit
          // configuration.
          return (T) ApiServiceModule.provideApiService(applicationComponent.retrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Combines the application context with the singleton OkHttpClient from case 7.
          return (T) RetrofitModule.provideRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.okHttpClientProvider.get());

          case 7: // HTTP client
          // authInterceptor() makes a new AuthInterceptor, but this case runs only once because
          // the binding sits behind DoubleCheck.
          return (T) HttpClientModule.provideHttpClient(applicationComponent.authInterceptor(), applicationComponent.loggingInterceptorProvider.get());

          case 8:
          return (T) PreferencesModule.provideLoggingInterceptor();

          case 9: // LoanRepository
          // Receives the database together with DAOs taken from it through unscoped calls. All
          // three therefore refer to the same AppDatabase.
          return (T) LoanRepositoryModule.provideLoanRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.databaseProvider.get(), applicationComponent.loanDao(), applicationComponent.installmentDao(), applicationComponent.authStoreProvider.get());

          case 10: // InstallmentRepository
          // Uses its own installmentDao() call, a different DAO object from the one passed to
          // LoanRepository but backed by the same database.
          return (T) InstallmentRepositoryModule.provideInstallmentRepository(applicationComponent.installmentDao(), applicationComponent.authStoreProvider.get());

          // Reached only if a SwitchingProvider is created with an id outside 0 to 10.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
