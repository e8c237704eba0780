/*
 * Builds an explosion description from one JSON object: string part lists, boolean flag lists, a
 * float rotation range, an explosion name, numbered level items and an optional explosion type.
 * Each JSON array is read element by element into a list, and that list is then turned into a
 * typed array through vt1.K0. Level ids and the explosion id are resolved through the shared
 * GiftResourceManager instance, so that manager must be able to answer getJsonObject while the
 * constructor runs. Afterwards getLevel picks a level item by number, and equality and hashing
 * depend on the caller-supplied id alone.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.util.GiftResourceManager;

public final class ExplosionConfig {
    /**
     * Supplied by the caller, not read from the JSON. It is also the hash code, so two configs
     * with the same id compare equal whatever their JSON held.
     */
    public final int id;
    /**
     * Strings from "above_parts". The array is empty when the key is absent or does not hold an
     * array.
     */
    public final String[] aboveParts;
    /**
     * Strings from "below_parts", with the same empty-array rule as aboveParts.
     */
    public final String[] belowParts;
    /**
     * Booleans from "above_flags". The array is empty when the key is absent.
     */
    public final Boolean[] aboveFlags;
    /**
     * Booleans from "below_flags". The array is empty when the key is absent.
     */
    public final Boolean[] belowFlags;
    /**
     * Floats from "rotation_range", read with optDouble and narrowed to float.
     */
    public final Float[] rotationRange;
    /**
     * Value of "explosion", or an empty string when the key is missing.
     */
    public final String explosion;
    /**
     * Holds one ExplosionItem per entry of "level_ids", numbered 1, 2, ... in array order. The
     * list is empty when the key is absent.
     */
    public final ArrayList levels;
    /**
     * Null unless "explosion_id" is positive and resolves to a resource whose "type" is PAIR_TYPE
     * or SINGLE_TYPE.
     */
    public final ExplosionType explosionType;

    /**
     * id is stored as given and is the only field equals compares. A missing array key falls back
     * to the shared CollectionsKt.emptyList() value instead of a new list.
     */
    public ExplosionConfig(JSONObject json, int id) {
        this.id = id;
        JSONArray belowPartsArray = json.optJSONArray("below_parts");
        // This single empty value stands in for every missing array key below.
        Iterable emptyList = CollectionsKt.emptyList();
        // These primitive class objects are the targets of the element-type checks in every loop.
        Class<Boolean> booleanType = boolean.class;
        Class<Double> doubleType = double.class;
        Class<Float> floatType = float.class;
        Class<Integer> intType = int.class;
        // Each list keeps only the elements read with its own element type; the other reads yield nothing.
        Iterable belowPartsList;
        if (belowPartsArray != null) {
            ArrayList list = new ArrayList<>();
            belowPartsList = list;
            int length = belowPartsArray.length();
            for (int index = 0; index < length; index++) {
                // The element type is fixed to String here, so only the String branch assigns a
                // value. optString does not return null, so each index adds one string.
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    belowPartsArray.optInt(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                    value = belowPartsArray.optString(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                        belowPartsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                        belowPartsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                        belowPartsArray.optBoolean(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        belowPartsArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            belowPartsList = emptyList;
        }

        // belowParts is an array even when the key was missing, because the empty fallback goes
        // through the same conversion.
        this.belowParts = (String[]) vt1.K0(belowPartsList).toArray(new String[0]);
        JSONArray abovePartsArray = json.optJSONArray("above_parts");
        Iterable abovePartsList;
        if (abovePartsArray != null) {
            ArrayList list = new ArrayList<>();
            abovePartsList = list;
            int length = abovePartsArray.length();
            for (int index = 0; index < length; index++) {
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    abovePartsArray.optInt(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                    value = abovePartsArray.optString(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                        abovePartsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                        abovePartsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                        abovePartsArray.optBoolean(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        abovePartsArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            abovePartsList = emptyList;
        }

        this.aboveParts = (String[]) vt1.K0(abovePartsList).toArray(new String[0]);
        // For a present array, optBoolean gives false for an entry that is not a boolean. Such
        // entries still add false, which keeps the positions of the other flags.
        JSONArray belowFlagsArray = json.optJSONArray("below_flags");
        Iterable belowFlagsList;
        if (belowFlagsArray != null) {
            ArrayList list = new ArrayList<>();
            belowFlagsList = list;
            int length = belowFlagsArray.length();
            for (int index = 0; index < length; index++) {
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class);
                Boolean value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    belowFlagsArray.optInt(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                    belowFlagsArray.optString(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                    belowFlagsArray.optDouble(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                    belowFlagsArray.optDouble(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                    value = belowFlagsArray.optBoolean(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        belowFlagsArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            belowFlagsList = emptyList;
        }

        this.belowFlags = (Boolean[]) vt1.K0(belowFlagsList).toArray(new Boolean[0]);
        JSONArray aboveFlagsArray = json.optJSONArray("above_flags");
        Iterable aboveFlagsList;
        if (aboveFlagsArray != null) {
            ArrayList list = new ArrayList<>();
            aboveFlagsList = list;
            int length = aboveFlagsArray.length();
            for (int index = 0; index < length; index++) {
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class);
                Boolean value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    aboveFlagsArray.optInt(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                    aboveFlagsArray.optString(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                    aboveFlagsArray.optDouble(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                    aboveFlagsArray.optDouble(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                    value = aboveFlagsArray.optBoolean(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        aboveFlagsArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            aboveFlagsList = emptyList;
        }

        this.aboveFlags = (Boolean[]) vt1.K0(aboveFlagsList).toArray(new Boolean[0]);
        JSONArray rotationRangeArray = json.optJSONArray("rotation_range");
        Iterable rotationRangeList;
        if (rotationRangeArray != null) {
            ArrayList list = new ArrayList<>();
            rotationRangeList = list;
            int length = rotationRangeArray.length();
            for (int index = 0; index < length; index++) {
                // The element type is fixed to Float, so only the float branch stores a value.
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Float.class);
                Float value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    rotationRangeArray.optInt(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                    rotationRangeArray.optString(index);
                    value = null;
                } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                    // A missing or non-numeric entry reads as NaN from optDouble and is kept. Code
                    // that uses the range must expect NaN values.
                    value = (float) rotationRangeArray.optDouble(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                        rotationRangeArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                        rotationRangeArray.optBoolean(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        rotationRangeArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            rotationRangeList = emptyList;
        }

        this.rotationRange = (Float[]) vt1.K0(rotationRangeList).toArray(new Float[0]);
        String explosionName = json.optString("explosion", "");
        this.explosion = explosionName;
        JSONArray levelIdsArray = json.optJSONArray("level_ids");
        // Stays the shared empty value when "level_ids" is missing, which gives no levels.
        Iterable levelIds = emptyList;
        if (levelIdsArray != null) {
            ArrayList list = new ArrayList<>();
            levelIds = list;
            int length = levelIdsArray.length();
            for (int index = 0; index < length; index++) {
                KClass elementType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class);
                Integer value;
                if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intType))) {
                    // optInt returns 0 for a non-numeric entry, and that 0 is then looked up as
                    // resource 0 like any other id.
                    value = levelIdsArray.optInt(index);
                } else {
                    if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
                        levelIdsArray.optString(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(floatType))) {
                        levelIdsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(doubleType))) {
                        levelIdsArray.optDouble(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(booleanType))) {
                        levelIdsArray.optBoolean(index);
                    } else if (elementType.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JSONObject.class))) {
                        levelIdsArray.optJSONObject(index);
                    }
                    value = null;
                }

                if (value != null) {
                    list.add(value);
                }
            }
        }

        // Levels are numbered from 1 in list order.
        ArrayList levelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levelIds, 10));
        int index = 0;
        for (Object element : levelIds) {
            // Example: level_ids [7, 9] gives the items (1, 7, resource 7) and (2, 9, resource 9).
            int level = index + 1;
            if (index < 0) {
                r20.p0();
                throw null;
            }

            Integer levelId = (Integer) element;
            int resourceId;
            if (levelId != null) {
                resourceId = levelId;
            } else {
                resourceId = 0;
            }
            // The lookup result is stored as returned. An id the manager cannot resolve still
            // produces an item, holding whatever getJsonObject gave back.
            JSONObject resource = GiftResourceManager.Companion.getInstance().getJsonObject(resourceId);
            levelList.add(new ExplosionItem(level, resourceId, resource));
            index = level;
        }

        this.levels = levelList;
        // optInt gives 0 when the key is missing, and the next check treats that as no explosion.
        int explosionId = json.optInt("explosion_id");
        Number validExplosionId = explosionId;
        // Zero and negative ids mean no explosion type. For example, explosion_id 0 leaves
        // explosionType null without any resource lookup.
        if (explosionId <= 0) {
            validExplosionId = null;
        }

        ExplosionType type;
        if (validExplosionId != null) {
            int resourceId = validExplosionId.intValue();
            GiftResourceManager.Companion companion = GiftResourceManager.Companion;
            JSONObject explosionJson = companion.getInstance().getJsonObject(resourceId);
            if (explosionJson != null) {
                // The resource's "type" selects the shape. PAIR_TYPE reads a before box and an
                // after box, SINGLE_TYPE wraps the resource itself, and any other value leaves the
                // type null.
                int explosionKind = explosionJson.optInt("type");
                int pairType = ExplosionType.PAIR_TYPE;
                if (explosionKind == pairType) {
                    // A missing "box_before" or "box_after" reads as id 0 and is still looked up.
                    // Both items use level 0, outside the numbered levels.
                    int beforeId = explosionJson.optInt("box_before");
                    JSONObject beforeJson = companion.getInstance().getJsonObject(beforeId);
                    ExplosionItem before = new ExplosionItem(0, beforeId, beforeJson);
                    int afterId = explosionJson.optInt("box_after");
                    JSONObject afterJson = companion.getInstance().getJsonObject(afterId);
                    ExplosionItem after = new ExplosionItem(0, afterId, afterJson);
                    type = new ExplosionType(pairType, before, after);
                } else {
                    int singleType = ExplosionType.SINGLE_TYPE;
                    if (explosionKind == singleType) {
                        // A single explosion has no before item. Its after slot holds the
                        // explosion resource together with the id it was fetched by.
                        type = new ExplosionType(singleType, null, new ExplosionItem(0, resourceId, explosionJson));
                    } else {
                        type = null;
                    }
                }
            } else {
                type = null;
            }
        } else {
            type = null;
        }

        this.explosionType = type;
    }

    /**
     * Returns null when there are no levels. Numbers from 2 up to size minus 1 read index level -
     * 1, so with five levels getLevel(3) returns the item at index 2. Level 1 and below goes to
     * vt1.M0, and size and above goes to vt1.U0, instead of being indexed.
     */
    public final ExplosionItem getLevel(int level) {
        ArrayList levelList = this.levels;
        if (levelList.isEmpty()) {
            return null;
        } else {
            ExplosionItem item;
            if (level <= 1) {
                item = (ExplosionItem) vt1.M0(levelList);
            } else if (level >= levelList.size()) {
                item = (ExplosionItem) vt1.U0(levelList);
            } else {
                item = (ExplosionItem) levelList.get(level - 1);
            }

            return item;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        ExplosionConfig config;
        if (other instanceof ExplosionConfig) {
            config = (ExplosionConfig) other;
        } else {
            config = null;
        }

        // Null and any object that is not an ExplosionConfig fail the instanceof test and compare
        // unequal.
        if (config != null && this.id == config.id) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses only id, matching equals.
        return this.id;
    }
}
