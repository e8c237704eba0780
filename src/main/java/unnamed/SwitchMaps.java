/*
 * Holds lookup tables that turn enum constants into small case numbers for switch statements
 * elsewhere. Each array has one slot per constant of its enum, indexed by ordinal; a slot holds 1,
 * 2, 3 and so on in the order the cases are listed, and stays 0 for constants that no switch
 * names, which sends them to the default branch. The tables are filled once in the static
 * initializer, and each store is wrapped so that a NoSuchFieldError on one constant leaves only
 * that slot at 0 instead of stopping class setup.
 */
package unnamed;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition;

public abstract class SwitchMaps {
    /**
     * Sized from ModeType.values(), so it follows the enum's length without edits here.
     */
    public static final int[] $SwitchMap$unnamed$ModeType = new int[ModeType.values().length];
    public static final int[] $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType;
    public static final int[] $SwitchMap$tv$quasalia$service$data$liveapp$LiveAppCommentPosition;
    public static final int[] $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind;
    public static final int[] $SwitchMap$tv$quasalia$service$data$LiveMetaInfo$BroadcastServerType;

    static {
        try {
            // Uses fixed indices rather than ordinal() lookups: slots 0, 1, 2 and 4 get 1 to 4,
            // and slot 3 keeps 0.
            $SwitchMap$unnamed$ModeType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[4] = 4;
        } catch (NoSuchFieldError e) {}
        // Example: SuperComment maps to 1 and Stamp to 2, so a switch reads its case number from
        // the constant's slot.
        $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType = new int[BaseGiftProtocol.ResourceType.values().length];
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType[BaseGiftProtocol.ResourceType.SuperComment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType[BaseGiftProtocol.ResourceType.Stamp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType[BaseGiftProtocol.ResourceType.SpecialGift.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ResourceType[BaseGiftProtocol.ResourceType.L1Gift.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only TOP and BOTTOM get case numbers; any other position stays 0.
        $SwitchMap$tv$quasalia$service$data$liveapp$LiveAppCommentPosition = new int[LiveAppCommentPosition.values().length];
        try {
            $SwitchMap$tv$quasalia$service$data$liveapp$LiveAppCommentPosition[LiveAppCommentPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$liveapp$LiveAppCommentPosition[LiveAppCommentPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ItemKind lists its cases in a different order from ResourceType, so a shared name such
        // as Stamp maps to 3 here but to 2 in the ResourceType table.
        $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind = new int[BaseGiftProtocol.ItemKind.values().length];
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.SuperComment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.L1Gift.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.Stamp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.MediumGift.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.SpecialGift.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.AdBonusGift.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$BaseGiftProtocol$ItemKind[BaseGiftProtocol.ItemKind.RunEffect.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Only IVS and TRTC are numbered, as 1 and 2.
        $SwitchMap$tv$quasalia$service$data$LiveMetaInfo$BroadcastServerType = new int[LiveMetaInfo.BroadcastServerType.values().length];
        try {
            $SwitchMap$tv$quasalia$service$data$LiveMetaInfo$BroadcastServerType[LiveMetaInfo.BroadcastServerType.IVS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tv$quasalia$service$data$LiveMetaInfo$BroadcastServerType[LiveMetaInfo.BroadcastServerType.TRTC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
