/*
 * Static setters, one for each injected MainActivity field, each a plain assignment with no null
 * check. Calling one again simply replaces the stored dependency. The two DAOs, the purchase
 * manager and the subscription manager all arrive through these setters.
 */
package app.di;

import app.installments.db.InstallmentDao;
import app.installments.db.LoanDao;

import site.lanreria.accountingassistant.MainActivity;

import subscription.PurchaseManager;
import subscription.SubscriptionManager;

/**
 * Writes MainActivity's @Inject fields. The PurchaseManager goes into the field billingHelper.
 */
public final class MainActivityMembersInjector {
  public static void injectLoanDao(MainActivity instance, LoanDao loanDao) {
    instance.loanDao = loanDao;
  }

  public static void injectInstallmentDao(MainActivity instance, InstallmentDao installmentDao) {
    instance.installmentDao = installmentDao;
  }

  public static void injectPurchaseManager(MainActivity instance, PurchaseManager purchaseManager) {
    instance.billingHelper = purchaseManager;
  }

  public static void injectSubscriptionManager(MainActivity instance, SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
