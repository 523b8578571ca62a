/*
 * Entry point on the singleton component that exposes inject(AccountingApp).
 * BaseAccountingApp.injectIfNecessary casts the root component to it and calls inject once.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import site.lanreria.accountingassistant.AccountingApp;

@OriginatingElement(topLevelClass = AccountingApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppInjector {
  void inject(AccountingApp accountingApp);
}
