package app.contract;

/**
 * The checkout's club cash rows report the removal of an applied redemption through this.
 */
public interface RedemptionListener {
    void onRedemptionRemoved();
}
