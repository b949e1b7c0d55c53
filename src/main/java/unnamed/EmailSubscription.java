package unnamed;

public class EmailSubscription extends com.onesignal.u1835u1827u1829 {
	   @Override
	   public void ᠠᠴᠯ() {
		   
	   }
	   
	   public EmailSubscription(String email, boolean registered) {
			super("email" + email, registered);
	   }
	   
	   @Override
	   public boolean ᠲᠲᠷ () { return true; }
	   
	   @Override
	   public com.onesignal.u1835u1827u1829 ᠼᠼᠷ(String address) {
	      return new EmailSubscription(address, false);
	   }
	   
	   public static final String EMAIL = "email";
}
