/*
 * A plain holder for one face pack's strings: name, thumbnail, description, info and
 * purchase-dialog images, free-count limit, total item count, subscription key and category key.
 * It has no logic beyond getters and setters.
 */
package com.teldevan.ai.future.baby.generator.face;

public class FacePackDataModel {
    private String categoryName;
    private String thumbImage;
    private String packDesc, packInfoImage, dialogPurchaseImage;
    /**
     * Counts are kept as strings exactly as supplied; nothing here parses or checks them.
     */
    private String freePackCountUpto, totalItemCount, subscriptionKey;
    private String categoryKeyName;

    /**
     * The parameter order differs from the field order: packDesc comes second, thumbImage third,
     * dialogPurchaseImage fourth and packInfoImage fifth. Callers passing strings by position must
     * follow this order, because every parameter has the same type and the compiler cannot catch a
     * swap.
     */
    public FacePackDataModel(String categoryName, String packDesc, String thumbImage, String dialogPurchaseImage, String packInfoImage, String freePackCountUpto, String totalItemCount, String subscriptionKey, String categoryKeyName) {
        this.categoryName = categoryName;
        this.thumbImage = thumbImage;
        this.packInfoImage = packInfoImage;
        this.dialogPurchaseImage = dialogPurchaseImage;
        this.packDesc = packDesc;
        this.freePackCountUpto = freePackCountUpto;
        this.totalItemCount = totalItemCount;
        this.subscriptionKey = subscriptionKey;
        this.categoryKeyName = categoryKeyName;
    }

    public String getCategoryKeyName() {
        return categoryKeyName;
    }

    public void setCategoryKeyName(String categoryKeyName) {
        this.categoryKeyName = categoryKeyName;
    }

    public String getDialogPurchaseImage() {
        return dialogPurchaseImage;
    }

    public void setDialogPurchaseImage(String dialogPurchaseImage) {
        this.dialogPurchaseImage = dialogPurchaseImage;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public String getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(String totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getFreePackCountUpto() {
        return freePackCountUpto;
    }

    public void setFreePackCountUpto(String freePackCountUpto) {
        this.freePackCountUpto = freePackCountUpto;
    }

    public String getPackDesc() {
        return packDesc;
    }

    public void setPackDesc(String packDesc) {
        this.packDesc = packDesc;
    }

    public String getPackInfoImage() {
        return packInfoImage;
    }

    public void setPackInfoImage(String packInfoImage) {
        this.packInfoImage = packInfoImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }
}
