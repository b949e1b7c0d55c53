package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.Collections;
import java.util.List;

/**
 * Google Play purchase of the subscription offered in the settings. A bought subscription is
 * acknowledged and remembered as premium.
 */
public class BillingManager {
    public static BillingClient billingClient;

    public static void launchSubscription(Activity activity, String productId, ConnectionInfoModel connectionInfo) {
        release();
        billingClient = BillingClient.newBuilder(activity)
                .setListener(BillingManager::onPurchasesUpdated)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        final BillingClient client = billingClient;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()))
                        .build();
                client.queryProductDetailsAsync(params, (detailsResult, details) -> {
                    if (details == null || details.isEmpty() || details.get(0).getSubscriptionOfferDetails() == null) {
                        return;
                    }
                    ProductDetails product = details.get(0);
                    BillingFlowParams flow = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(product)
                                    .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()))
                            .build();
                    activity.runOnUiThread(() -> client.launchBillingFlow(activity, flow));
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            MyApplication.getInstance().getPrefManager().setPurchasedSubscribed(true, "settings");
            if (!purchase.isAcknowledged() && billingClient != null) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), acknowledged -> {
                });
            }
        }
    }

    // Play reports purchases to the purchases listener, not through activity results.
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
