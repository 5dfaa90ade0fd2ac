/*
 * Declares the application's dependency-injection graph as a tree of Dagger components: SingletonC
 * is the root, ActivityRetainedC and ServiceC hang from it, ActivityRetainedC parents ActivityC
 * and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC.
 * A parent learns about a child only through a small builder module, whose subcomponents attribute
 * names the child and whose @Binds method exposes the child's Builder under the matching Hilt
 * builder type. At runtime Hilt's component managers ask a parent for that builder through the
 * entry-point interfaces each component implements, then build one child per activity, fragment,
 * view, service or view model. Bindings in a parent are visible to all its descendants, and each
 * scope annotation caches its bindings once per instance of its component.
 */
package my.com.mellevex.aboveconnect;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel_HiltModules;
import my.com.mellevex.aboveconnect.di.AppModule;
import my.com.mellevex.aboveconnect.di.SplashModule;
import my.com.mellevex.aboveconnect.di.auth.LoginModule;
import my.com.mellevex.aboveconnect.di.auth.RegisterModule;
import my.com.mellevex.aboveconnect.di.auth.ResetPasswordModule;
import my.com.mellevex.aboveconnect.di.checker.CheckerScanHistoryModule;
import my.com.mellevex.aboveconnect.di.checker.CheckerTicketCheckerModule;
import my.com.mellevex.aboveconnect.di.checker.CheckerTicketInfoModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorAddDistributorModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorApproveDistributorModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorHistoryModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorInfoFormModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorSubDistributorModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTicketInfoModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTicketMenuModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTicketPickerModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTokenMenuModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTransferTicketModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorTransferTokenModule;
import my.com.mellevex.aboveconnect.di.distributor.DistributorViewTicketModule;
import my.com.mellevex.aboveconnect.di.event.EventBuyTokenModule;
import my.com.mellevex.aboveconnect.di.event.JoinAsDistributorModule;
import my.com.mellevex.aboveconnect.di.event.JoinAsMerchantModule;
import my.com.mellevex.aboveconnect.di.event.ListDistributorModule;
import my.com.mellevex.aboveconnect.di.event.ListTicketModule;
import my.com.mellevex.aboveconnect.di.event.TicketInfoModule;
import my.com.mellevex.aboveconnect.di.event.UserToMerchantPaymentModule;
import my.com.mellevex.aboveconnect.di.event.ViewEventHistoryModule;
import my.com.mellevex.aboveconnect.di.event.ViewTicketEventModule;
import my.com.mellevex.aboveconnect.di.event.ViewTokenEventModule;
import my.com.mellevex.aboveconnect.di.merchant.MerchantHistoryModule;
import my.com.mellevex.aboveconnect.di.merchant.MerchantInfoFormModule;
import my.com.mellevex.aboveconnect.di.merchant.MerchantMenuModule;
import my.com.mellevex.aboveconnect.di.merchant.MerchantQRCodeModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserAddDistributorModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserAddMerchantModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserAddTicketCheckerModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserApproveDistributorModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserApproveMerchantModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserDistributorModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserHistoryModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserInfoFormModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserMerchantModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserPhotoGalleryModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserPurchaseTokenPlanModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketCheckerModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketEventInfoFormModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketInfoModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketMenuModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketPickerModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketQuotaModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketSettingModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTicketTypeModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTokenEventInfoFormModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTokenMenuModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTokenQuotaModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTransactionHistoryModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTransferTicketModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserTransferTokenModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserViewAdmissionModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserViewOrderModule;
import my.com.mellevex.aboveconnect.di.organiser.OrganiserViewTicketModule;
import my.com.mellevex.aboveconnect.di.spay.SPAYPurchaseStatusModule;
import my.com.mellevex.aboveconnect.di.ticket.CreateTicketEventModule;
import my.com.mellevex.aboveconnect.di.ticket.SearchTicketEventModule;
import my.com.mellevex.aboveconnect.di.ticket.TicketEventHomeModule;
import my.com.mellevex.aboveconnect.di.token.CreateTokenEventModule;
import my.com.mellevex.aboveconnect.di.token.TokenEventHomeModule;
import my.com.mellevex.aboveconnect.di.user.AccountInfoModule;
import my.com.mellevex.aboveconnect.di.user.HistoryModule;
import my.com.mellevex.aboveconnect.di.user.HomeModule;
import my.com.mellevex.aboveconnect.di.user.InboxModule;
import my.com.mellevex.aboveconnect.di.user.ProfileModule;
import my.com.mellevex.aboveconnect.di.user.SelectEventModule;
import my.com.mellevex.aboveconnect.di.user.TicketModule;
import my.com.mellevex.aboveconnect.di.user.TokensModule;
import my.com.mellevex.aboveconnect.di.user.UserInfoModule;
import my.com.mellevex.aboveconnect.feature.auth.login.presentation.LoginViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation.CheckerScanHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation.CheckerTicketCheckerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation.CheckerTicketInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation.DistributorAddDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation.DistributorApproveDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation.DistributorSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.history.presentation.DistributorHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation.DistributorQRCodeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.presentation.DistributorSubDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.presentation.DistributorTicketInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.presentation.DistributorTicketMenuViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.DistributorTicketPickerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.presentation.DistributorTokenMenuViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation.DistributorTransferTicketViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation.DistributorTransferTokenViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.presentation.DistributorViewTicketViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation.DistributorViewTransactionViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.history.presentation.MerchantHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.menu.presentation.MerchantMenuViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation.MerchantSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation.MerchantQRCodeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.select_event.MerchantSelectEventViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation.MerchantViewTransactionViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation.OrganiserAddDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation.OrganiserAddMerchantViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation.OrganiserAddTicketCheckerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.OrganiserApproveDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation.OrganiserApproveMerchantViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation.OrganiserDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.history.presentation.OrganiserHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation.OrganiserMerchantViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation.OrganiserSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.OrganiserPhotoGalleryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation.OrganiserPurchasePlanViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation.OrganiserTableSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.presentation.OrganiserTicketCheckerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation.OrganiserTicketEventSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.presentation.OrganiserTicketInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation.OrganiserTicketMenuViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation.OrganiserTicketPickerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.presentation.OrganiserTicketQuotaViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.OrganiserTicketSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.OrganiserTicketTypeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation.OrganiserTokenEventSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.OrganiserTokenMenuViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.presentation.OrganiserTokenQuotaViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation.OrganiserTransactionHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation.OrganiserTransferTicketViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation.OrganiserTransferTokenViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.presentation.OrganiserViewAdmissionViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation.OrganiserViewOrderViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation.OrganiserViewTransactionViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.payment_spay.presentation.SPAYPaymentViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.scan.presentation.QRScannerViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.splash.presentation.SplashViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.ticket.event_home.presentation.TicketEventHomeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.presentation.SearchTicketEventViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.token.event_home.presentation.TokenEventHomeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.account_info.presentation.AccountSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation.EventDistributorViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.guide.presentation.EventGuideViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.history.presentation.EventHistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation.EventMerchantViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.payment.presentation.EventPaymentViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.referral.presentation.EventReferralViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation.TicketEventInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation.EventTicketInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.presentation.EventTicketListViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.TokenEventInfoViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation.EventViewTransactionViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.history.presentation.HistoryViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.home.presentation.HomeViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.inbox.presentation.InboxViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.profile.presentation.ProfileViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.select_event.presentation.SelectEventViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.ticket.presentation.TicketViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.tokens.presentation.TokensViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.user_info.presentation.UserSettingViewModel_HiltModules;
import my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation.ViewTransactionViewModel_HiltModules;

/**
 * Holder for the nested component and module types only. Dagger reads the annotations on the
 * nested types to wire the graph, so the outer class itself carries no bindings or state. Moving a
 * nested type out, or renaming it, changes the names that the Builder bindings and the
 * subcomponents attributes below refer to.
 */
public final class AboveConnectApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated. Nothing in the graph needs
   * an instance of it, because every member is a static nested type or interface.
   */
  private AboveConnectApplication_HiltComponents() {
  }

  /**
   * Leaf component for a view that Hilt builds inside a fragment. Its parent is FragmentC, because
   * ViewWithFragmentCBuilderModule is installed there, so it can inject both fragment-level and
   * activity-level bindings. It lists no modules of its own. Anything it injects must therefore
   * come from an ancestor, or be a constructor-injected class.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Hilt's fragment component manager asks ActivityC for a FragmentComponentBuilder. It passes
     * the fragment to this Builder and then builds a fresh FragmentC for that fragment. The
     * binding that connects this Builder to the generic builder type lives in
     * FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ActivityC exposes this Builder as a ViewComponentBuilder via ViewCBuilderModule. The view
     * component manager retrieves it through ViewComponentBuilderEntryPoint, supplies the view,
     * and builds one ViewC per view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One ViewModelC is built for each Hilt-managed view model, as a child of ActivityRetainedC
   * through ViewModelCBuilderModule. The BindsModule entries contribute the view-model bindings
   * that HiltViewModelFactory looks up by class. Each one is matched by a KeyModule entry for the
   * same view model in ActivityRetainedC. A view model added to one list without the other will
   * not be found when the factory tries to create it.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry here without a KeyModule
   * counterpart.
   */
  @Subcomponent(
      modules = {
          AccountSettingViewModel_HiltModules.BindsModule.class,
          CheckerScanHistoryViewModel_HiltModules.BindsModule.class,
          CheckerTicketCheckerViewModel_HiltModules.BindsModule.class,
          CheckerTicketInfoViewModel_HiltModules.BindsModule.class,
          CreateTicketEventViewModel_HiltModules.BindsModule.class,
          CreateTokenEventViewModel_HiltModules.BindsModule.class,
          DistributorAddDistributorViewModel_HiltModules.BindsModule.class,
          DistributorApproveDistributorViewModel_HiltModules.BindsModule.class,
          DistributorHistoryViewModel_HiltModules.BindsModule.class,
          DistributorQRCodeViewModel_HiltModules.BindsModule.class,
          DistributorSettingViewModel_HiltModules.BindsModule.class,
          DistributorSubDistributorViewModel_HiltModules.BindsModule.class,
          DistributorTicketInfoViewModel_HiltModules.BindsModule.class,
          DistributorTicketMenuViewModel_HiltModules.BindsModule.class,
          DistributorTicketPickerViewModel_HiltModules.BindsModule.class,
          DistributorTokenMenuViewModel_HiltModules.BindsModule.class,
          DistributorTransferTicketViewModel_HiltModules.BindsModule.class,
          DistributorTransferTokenViewModel_HiltModules.BindsModule.class,
          DistributorViewTicketViewModel_HiltModules.BindsModule.class,
          DistributorViewTransactionViewModel_HiltModules.BindsModule.class,
          EventDistributorViewModel_HiltModules.BindsModule.class,
          EventGuideViewModel_HiltModules.BindsModule.class,
          EventHistoryViewModel_HiltModules.BindsModule.class,
          EventMerchantViewModel_HiltModules.BindsModule.class,
          EventPaymentViewModel_HiltModules.BindsModule.class,
          EventReferralViewModel_HiltModules.BindsModule.class,
          EventTicketInfoViewModel_HiltModules.BindsModule.class,
          EventTicketListViewModel_HiltModules.BindsModule.class,
          EventViewTransactionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MerchantHistoryViewModel_HiltModules.BindsModule.class,
          MerchantMenuViewModel_HiltModules.BindsModule.class,
          MerchantQRCodeViewModel_HiltModules.BindsModule.class,
          MerchantSelectEventViewModel_HiltModules.BindsModule.class,
          MerchantSettingViewModel_HiltModules.BindsModule.class,
          MerchantViewTransactionViewModel_HiltModules.BindsModule.class,
          OrganiserAddDistributorViewModel_HiltModules.BindsModule.class,
          OrganiserAddMerchantViewModel_HiltModules.BindsModule.class,
          OrganiserAddTicketCheckerViewModel_HiltModules.BindsModule.class,
          OrganiserApproveDistributorViewModel_HiltModules.BindsModule.class,
          OrganiserApproveMerchantViewModel_HiltModules.BindsModule.class,
          OrganiserDistributorViewModel_HiltModules.BindsModule.class,
          OrganiserHistoryViewModel_HiltModules.BindsModule.class,
          OrganiserMerchantViewModel_HiltModules.BindsModule.class,
          OrganiserPhotoGalleryViewModel_HiltModules.BindsModule.class,
          OrganiserPurchasePlanViewModel_HiltModules.BindsModule.class,
          OrganiserSettingViewModel_HiltModules.BindsModule.class,
          OrganiserTableSettingViewModel_HiltModules.BindsModule.class,
          OrganiserTicketCheckerViewModel_HiltModules.BindsModule.class,
          OrganiserTicketEventSettingViewModel_HiltModules.BindsModule.class,
          OrganiserTicketInfoViewModel_HiltModules.BindsModule.class,
          OrganiserTicketMenuViewModel_HiltModules.BindsModule.class,
          OrganiserTicketPickerViewModel_HiltModules.BindsModule.class,
          OrganiserTicketQuotaViewModel_HiltModules.BindsModule.class,
          OrganiserTicketSettingViewModel_HiltModules.BindsModule.class,
          OrganiserTicketTypeViewModel_HiltModules.BindsModule.class,
          OrganiserTokenEventSettingViewModel_HiltModules.BindsModule.class,
          OrganiserTokenMenuViewModel_HiltModules.BindsModule.class,
          OrganiserTokenQuotaViewModel_HiltModules.BindsModule.class,
          OrganiserTransactionHistoryViewModel_HiltModules.BindsModule.class,
          OrganiserTransferTicketViewModel_HiltModules.BindsModule.class,
          OrganiserTransferTokenViewModel_HiltModules.BindsModule.class,
          OrganiserViewAdmissionViewModel_HiltModules.BindsModule.class,
          OrganiserViewOrderViewModel_HiltModules.BindsModule.class,
          OrganiserViewTransactionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QRScannerViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SPAYPaymentViewModel_HiltModules.BindsModule.class,
          SearchTicketEventViewModel_HiltModules.BindsModule.class,
          SelectEventViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TicketEventHomeViewModel_HiltModules.BindsModule.class,
          TicketEventInfoViewModel_HiltModules.BindsModule.class,
          TicketViewModel_HiltModules.BindsModule.class,
          TokenEventHomeViewModel_HiltModules.BindsModule.class,
          TokenEventInfoViewModel_HiltModules.BindsModule.class,
          TokensViewModel_HiltModules.BindsModule.class,
          UserSettingViewModel_HiltModules.BindsModule.class,
          ViewTransactionViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory gets a ViewModelComponentBuilder from the retained component. It passes
    // in the saved-state handle and view-model lifecycle, then builds this component. Through
    // ViewModelFactoriesEntryPoint it reads the binding for the requested view-model class.
    // @ViewModelScoped bindings live exactly as long as that single view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC through ActivityCBuilderModule. Its
   * builder modules make FragmentC and ViewC its children, and HiltWrapper_ActivityModule supplies
   * activity-level bindings. Implementing MainActivity_GeneratedInjector is what lets MainActivity
   * receive its field injections from this component. Without it, that activity could not be
   * injected. The activity entry points also expose the default view-model factory and the
   * FragmentC and ViewC builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector {
    // Hilt's activity component manager fetches this Builder from ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint. It passes the current activity and builds a new
    // ActivityC. Because ActivityC is built per activity instance, @ActivityScoped bindings are
    // recreated whenever the activity itself is recreated.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives individual activity instances and parents both ActivityC and
   * ViewModelC. It is created as a child of SingletonC through ActivityRetainedCBuilderModule.
   * Installing each KeyModule here places the view-model keys at a level that both the
   * activity-side factory and ViewModelC can reach. This list names the same view models as the
   * BindsModule list in ViewModelC. The lifecycle and SavedStateHandle wrapper modules supply the
   * retained lifecycle and saved-state support used when view models are created.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AccountSettingViewModel_HiltModules.KeyModule.class,
          CheckerScanHistoryViewModel_HiltModules.KeyModule.class,
          CheckerTicketCheckerViewModel_HiltModules.KeyModule.class,
          CheckerTicketInfoViewModel_HiltModules.KeyModule.class,
          CreateTicketEventViewModel_HiltModules.KeyModule.class,
          CreateTokenEventViewModel_HiltModules.KeyModule.class,
          DistributorAddDistributorViewModel_HiltModules.KeyModule.class,
          DistributorApproveDistributorViewModel_HiltModules.KeyModule.class,
          DistributorHistoryViewModel_HiltModules.KeyModule.class,
          DistributorQRCodeViewModel_HiltModules.KeyModule.class,
          DistributorSettingViewModel_HiltModules.KeyModule.class,
          DistributorSubDistributorViewModel_HiltModules.KeyModule.class,
          DistributorTicketInfoViewModel_HiltModules.KeyModule.class,
          DistributorTicketMenuViewModel_HiltModules.KeyModule.class,
          DistributorTicketPickerViewModel_HiltModules.KeyModule.class,
          DistributorTokenMenuViewModel_HiltModules.KeyModule.class,
          DistributorTransferTicketViewModel_HiltModules.KeyModule.class,
          DistributorTransferTokenViewModel_HiltModules.KeyModule.class,
          DistributorViewTicketViewModel_HiltModules.KeyModule.class,
          DistributorViewTransactionViewModel_HiltModules.KeyModule.class,
          EventDistributorViewModel_HiltModules.KeyModule.class,
          EventGuideViewModel_HiltModules.KeyModule.class,
          EventHistoryViewModel_HiltModules.KeyModule.class,
          EventMerchantViewModel_HiltModules.KeyModule.class,
          EventPaymentViewModel_HiltModules.KeyModule.class,
          EventReferralViewModel_HiltModules.KeyModule.class,
          EventTicketInfoViewModel_HiltModules.KeyModule.class,
          EventTicketListViewModel_HiltModules.KeyModule.class,
          EventViewTransactionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MerchantHistoryViewModel_HiltModules.KeyModule.class,
          MerchantMenuViewModel_HiltModules.KeyModule.class,
          MerchantQRCodeViewModel_HiltModules.KeyModule.class,
          MerchantSelectEventViewModel_HiltModules.KeyModule.class,
          MerchantSettingViewModel_HiltModules.KeyModule.class,
          MerchantViewTransactionViewModel_HiltModules.KeyModule.class,
          OrganiserAddDistributorViewModel_HiltModules.KeyModule.class,
          OrganiserAddMerchantViewModel_HiltModules.KeyModule.class,
          OrganiserAddTicketCheckerViewModel_HiltModules.KeyModule.class,
          OrganiserApproveDistributorViewModel_HiltModules.KeyModule.class,
          OrganiserApproveMerchantViewModel_HiltModules.KeyModule.class,
          OrganiserDistributorViewModel_HiltModules.KeyModule.class,
          OrganiserHistoryViewModel_HiltModules.KeyModule.class,
          OrganiserMerchantViewModel_HiltModules.KeyModule.class,
          OrganiserPhotoGalleryViewModel_HiltModules.KeyModule.class,
          OrganiserPurchasePlanViewModel_HiltModules.KeyModule.class,
          OrganiserSettingViewModel_HiltModules.KeyModule.class,
          OrganiserTableSettingViewModel_HiltModules.KeyModule.class,
          OrganiserTicketCheckerViewModel_HiltModules.KeyModule.class,
          OrganiserTicketEventSettingViewModel_HiltModules.KeyModule.class,
          OrganiserTicketInfoViewModel_HiltModules.KeyModule.class,
          OrganiserTicketMenuViewModel_HiltModules.KeyModule.class,
          OrganiserTicketPickerViewModel_HiltModules.KeyModule.class,
          OrganiserTicketQuotaViewModel_HiltModules.KeyModule.class,
          OrganiserTicketSettingViewModel_HiltModules.KeyModule.class,
          OrganiserTicketTypeViewModel_HiltModules.KeyModule.class,
          OrganiserTokenEventSettingViewModel_HiltModules.KeyModule.class,
          OrganiserTokenMenuViewModel_HiltModules.KeyModule.class,
          OrganiserTokenQuotaViewModel_HiltModules.KeyModule.class,
          OrganiserTransactionHistoryViewModel_HiltModules.KeyModule.class,
          OrganiserTransferTicketViewModel_HiltModules.KeyModule.class,
          OrganiserTransferTokenViewModel_HiltModules.KeyModule.class,
          OrganiserViewAdmissionViewModel_HiltModules.KeyModule.class,
          OrganiserViewOrderViewModel_HiltModules.KeyModule.class,
          OrganiserViewTransactionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QRScannerViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SPAYPaymentViewModel_HiltModules.KeyModule.class,
          SearchTicketEventViewModel_HiltModules.KeyModule.class,
          SelectEventViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TicketEventHomeViewModel_HiltModules.KeyModule.class,
          TicketEventInfoViewModel_HiltModules.KeyModule.class,
          TicketViewModel_HiltModules.KeyModule.class,
          TokenEventHomeViewModel_HiltModules.KeyModule.class,
          TokenEventInfoViewModel_HiltModules.KeyModule.class,
          TokensViewModel_HiltModules.KeyModule.class,
          UserSettingViewModel_HiltModules.KeyModule.class,
          ViewTransactionViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this Builder as an ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule. Hilt's retained component manager obtains it with
    // ActivityRetainedComponentBuilderEntryPoint on SingletonC, and the
    // ActivityRetainedLifecycleEntryPoint on this component lets the manager reach the retained
    // lifecycle afterwards. @ActivityRetainedScoped bindings are shared by every ActivityC and
    // ViewModelC built beneath one instance.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AccountInfoModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CheckerScanHistoryModule.class,
          CheckerTicketCheckerModule.class,
          CheckerTicketInfoModule.class,
          CreateTicketEventModule.class,
          CreateTokenEventModule.class,
          DistributorAddDistributorModule.class,
          DistributorApproveDistributorModule.class,
          DistributorHistoryModule.class,
          DistributorInfoFormModule.class,
          DistributorSubDistributorModule.class,
          DistributorTicketInfoModule.class,
          DistributorTicketMenuModule.class,
          DistributorTicketPickerModule.class,
          DistributorTokenMenuModule.class,
          DistributorTransferTicketModule.class,
          DistributorTransferTokenModule.class,
          DistributorViewTicketModule.class,
          EventBuyTokenModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HistoryModule.class,
          HomeModule.class,
          InboxModule.class,
          JoinAsDistributorModule.class,
          JoinAsMerchantModule.class,
          ListDistributorModule.class,
          ListTicketModule.class,
          LoginModule.class,
          MerchantHistoryModule.class,
          MerchantInfoFormModule.class,
          MerchantMenuModule.class,
          MerchantQRCodeModule.class,
          OrganiserAddDistributorModule.class,
          OrganiserAddMerchantModule.class,
          OrganiserAddTicketCheckerModule.class,
          OrganiserApproveDistributorModule.class,
          OrganiserApproveMerchantModule.class,
          OrganiserDistributorModule.class,
          OrganiserHistoryModule.class,
          OrganiserInfoFormModule.class,
          OrganiserMerchantModule.class,
          OrganiserPhotoGalleryModule.class,
          OrganiserPurchaseTokenPlanModule.class,
          OrganiserTicketCheckerModule.class,
          OrganiserTicketEventInfoFormModule.class,
          OrganiserTicketInfoModule.class,
          OrganiserTicketMenuModule.class,
          OrganiserTicketPickerModule.class,
          OrganiserTicketQuotaModule.class,
          OrganiserTicketSettingModule.class,
          OrganiserTicketTypeModule.class,
          OrganiserTokenEventInfoFormModule.class,
          OrganiserTokenMenuModule.class,
          OrganiserTokenQuotaModule.class,
          OrganiserTransactionHistoryModule.class,
          OrganiserTransferTicketModule.class,
          OrganiserTransferTokenModule.class,
          OrganiserViewAdmissionModule.class,
          OrganiserViewOrderModule.class,
          OrganiserViewTicketModule.class,
          ProfileModule.class,
          RegisterModule.class,
          ResetPasswordModule.class,
          SPAYPurchaseStatusModule.class,
          SearchTicketEventModule.class,
          SelectEventModule.class,
          SplashModule.class,
          TicketEventHomeModule.class,
          TicketInfoModule.class,
          TicketModule.class,
          TokenEventHomeModule.class,
          TokensModule.class,
          UserInfoModule.class,
          UserToMerchantPaymentModule.class,
          ViewEventHistoryModule.class,
          ViewTicketEventModule.class,
          ViewTokenEventModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AboveConnectApplication_GeneratedInjector {
  }

  /**
   * Makes ViewWithFragmentC a child of whichever component installs this module. Only FragmentC
   * installs it, so views built with a fragment always get a fragment parent. Dagger also makes
   * ViewWithFragmentC.Builder injectable in that parent because of the subcomponents attribute.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Re-exposes the concrete Builder under Hilt's generic ViewWithFragmentComponentBuilder type.
     * Callers that only know the generic interface then receive this component's Builder. No new
     * object is created; it is a type alias at the binding level.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a child of the installing component. ActivityC is the only one listed
   * with this module, so fragment components always sit under an activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint on ActivityC return this Builder typed as
     * FragmentComponentBuilder. Without this binding that entry point would have nothing to
     * return, and fragments could not be injected.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewC as a child of the installing component, which is ActivityC. Views not tied to a
   * fragment therefore resolve their dependencies from the activity level upward.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the ViewComponentBuilder that ViewComponentBuilderEntryPoint on ActivityC returns,
     * by aliasing it to ViewC's own Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a child of the installing component. ActivityRetainedC installs it, so
   * each view model sits alongside, not under, the activity that requests it. A view model
   * therefore cannot inject activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewC's sibling Builder for view models, ViewModelC.Builder, to
     * ViewModelComponentBuilder. HiltViewModelFactory asks for that generic type, which is bound
     * in ActivityRetainedC, whenever it needs to create a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a child of the installing component. ActivityRetainedC installs it, so
   * each activity component shares the retained-scope bindings of its retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Provides the ActivityComponentBuilder that ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC returns, by aliasing it to ActivityC's Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child of the installing component, which is the root
   * SingletonC. Every retained component therefore sees all singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs ActivityRetainedComponentBuilderEntryPoint on SingletonC by exposing
     * ActivityRetainedC's Builder as the generic ActivityRetainedComponentBuilder. This is the
     * first step down from the root toward any activity, fragment, view or view model component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a direct child of the root component, so services skip the retained and
   * activity levels entirely.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Supplies the ServiceComponentBuilder returned by ServiceComponentBuilderEntryPoint on
     * SingletonC, by aliasing it to ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
