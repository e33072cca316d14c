/*
 * Receives a credentials request result: one string on failure, two on success.
 */
package unnamed;

public abstract interface CredentialsCallback
{
  public abstract void onCredentialsRequestFailed(String paramString);
  
  public abstract void onCredentialsRequestSuccess(String paramString1, String paramString2);
}
