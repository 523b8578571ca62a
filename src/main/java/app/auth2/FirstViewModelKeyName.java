/*
 * Exposes one mutable static string naming the auth view model's class.
 */
package app.auth2;

public final class FirstViewModelKeyName {

  public static String componentClassName = "app.auth2.AuthViewModel";
}
