/*
 * Models an email subscription as a user state keyed by the prefixed address; it always reports
 * itself subscribed.
 */
package com.onesignal;

public class EmailSubscription extends UserState {
	   @Override
	   public void addDependFields() {
		   
	   }
	   
	   public EmailSubscription(String email, boolean registered) {
			super("email" + email, registered);
	   }
	   
	   @Override
	   public boolean isSubscribed() { return true; }
	   
	   @Override
	   public UserState newInstance(String address) {
	      return new EmailSubscription(address, false);
	   }
	   
	   public static final String EMAIL = "email";
}
