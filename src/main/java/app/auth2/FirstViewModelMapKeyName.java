/*
 * Holds, as a mutable static string, the same class name as FirstViewModelKeyName.
 */
package app.auth2;

public final class FirstViewModelMapKeyName {

  public static String componentClassName = "app.auth2.AuthViewModel";
}
