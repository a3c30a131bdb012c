/*
 * Builds the ObjectBox schema for four stored entity types and returns a store builder that
 * carries it. builder() asks getModel() for the serialized model bytes. getModel() produces them
 * by running one buildEntity method per type against a shared ModelBuilder, in id order 1 to 4,
 * and then calling build(). The same four types are registered on the BoxStoreBuilder through
 * their generated info instances, so the model bytes and the registered entities must describe the
 * same set. Every id in the model is a pair: a small sequential id and a long unique id. Each
 * "last" marker must repeat the highest pair actually used.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Each call builds a fresh model and a fresh BoxStoreBuilder. Callers apply any further
     * settings and open the store from the returned builder. Any entity added to or removed from
     * getModel() needs a matching change to the registrations here.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CallLogEntity_.__INSTANCE);
        builder.entity(CustomCallEntity_.__INSTANCE);
        builder.entity(ThemeData_.__INSTANCE);
        builder.entity(TopTab_.__INSTANCE);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the id and uid that buildEntityTopTab gives entity 4, the highest entity
        // declared. A fifth entity would need this raised to its own pair.
        modelBuilder.lastEntityId(4, 2718717038781565460L);
        // The zero pairs say the model declares no indexes and no relations, and none of the
        // entity methods below add either.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Each method closes its entity with entityDone() before the next one opens, so the four
        // entities never overlap in the shared builder.
        buildEntityCallLogEntity(modelBuilder);
        buildEntityCustomCallEntity(modelBuilder);
        buildEntityThemeData(modelBuilder);
        buildEntityTopTab(modelBuilder);
        // Serializes everything added above into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        byte[] model = modelBuilder.build();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return model;
    }

    /**
     * Declares entity 1 with seven properties. The entity name and every property name come from
     * StringDecoder.decode, so the stored names are whatever that method returns. The second
     * argument of property() is a type code: properties 1, 2, 5 and 6 share one code, 3 and 4
     * share another, and 7 has a third.
     */
    private static void buildEntityCallLogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
        entityBuilder.id(1, 934353042558701494L);
        // Repeats the id and uid of the final property, 7. Adding a property at the end means
        // moving this marker to the new pair.
        entityBuilder.lastPropertyId(7, 8174598082369061359L);
        // The first three entities set this same entity flag value; entity 4 sets none.
        entityBuilder.flags(1);
        // Property 1 is held in a variable so that both id() and flags(1) can be applied to it. It
        // is the only property of this entity that gets the flag.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property(StringDecoder.decode(""), 6);
        propertyBuilder.id(1, 580642231102938336L);
        propertyBuilder.flags(1);
        // The remaining properties chain id() directly, giving each its sequential id and long uid
        // with no flags.
        entityBuilder.property(StringDecoder.decode(""), 6).id(2, 2631683222281895053L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(3, 4002249747032725925L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(4, 7308424644273762124L);
        entityBuilder.property(StringDecoder.decode(""), 6).id(5, 3463566042954490517L);
        entityBuilder.property(StringDecoder.decode(""), 6).id(6, 20173726007029578L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(7, 8174598082369061359L);
        entityBuilder.entityDone();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Declares entity 2, which has eleven properties with ids 1 to 11. It follows the same pattern
     * as entity 1: property 1 alone is flagged, and lastPropertyId points at property 11's pair.
     */
    private static void buildEntityCustomCallEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
        entityBuilder.id(2, 2977853593349258985L);
        entityBuilder.lastPropertyId(11, 8456493732694345480L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property(StringDecoder.decode(""), 6);
        propertyBuilder.id(1, 6011327582475388580L);
        propertyBuilder.flags(1);
        entityBuilder.property(StringDecoder.decode(""), 5).id(2, 1254053148583112143L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(3, 6933237638534354249L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(4, 4058290150507456657L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(5, 4151046480983742426L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(6, 3162292031230518042L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(7, 466873672511152386L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(8, 6634256714751048128L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(9, 1529771076233807742L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(10, 570439962455118559L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(11, 8456493732694345480L);
        entityBuilder.entityDone();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Declares entity 3, the largest, with 45 properties whose ids run from 1 to 45 without gaps.
     * lastPropertyId again names the final pair, 45. Any new property should take id 46 and become
     * the new marker.
     */
    private static void buildEntityThemeData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
        entityBuilder.id(3, 4069328352178796149L);
        entityBuilder.lastPropertyId(45, 2534356713407169145L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property(StringDecoder.decode(""), 6);
        propertyBuilder.id(1, 8841288811167871724L);
        propertyBuilder.flags(1);
        entityBuilder.property(StringDecoder.decode(""), 9).id(2, 7482907033053528124L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(3, 3475465960265055741L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(4, 2549652667929323344L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(5, 7759908337490243199L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(6, 3171896035075274957L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(7, 6367425535784237132L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(8, 4205381294024719406L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(9, 1541321391692533480L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(10, 2266584654302890327L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(11, 7121704762962161086L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(12, 7763102085924195866L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(13, 2380034441561436973L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(14, 4335577083075635283L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(15, 1466331184570836473L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(16, 8069002966183617835L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(17, 7565862483780165719L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(18, 4254478131092072778L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(19, 1917602890812685994L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(20, 9181230826325559148L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(21, 7058271013726126408L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(22, 5105033788160116304L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(23, 8314612622600438459L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(24, 5531881095029231742L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(25, 4802911726032503296L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(26, 7370844479763407136L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(27, 4839716577625409880L);
        entityBuilder.property(StringDecoder.decode(""), 6).id(28, 1316446742998870992L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(29, 3934678494414765705L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(30, 5783484002812527886L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(31, 2922079499876192419L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(32, 6527796214426072627L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(33, 1014897370944653861L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(34, 2445562805801160074L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(35, 3103683781884789712L);
        entityBuilder.property(StringDecoder.decode(""), 6).id(36, 87622824106857796L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(37, 479476833014005614L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(38, 1685323871514877377L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(39, 2510088250336633176L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(40, 2630699989989100053L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(41, 6028855474841768029L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(42, 8972407617603446222L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(43, 8626989815875937227L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(44, 900054677119844242L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(45, 2534356713407169145L);
        entityBuilder.entityDone();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Declares entity 4 with thirteen properties. Unlike the other three, it sets no entity flags.
     * Its flagged property is id 3 rather than id 1, so the flag belongs to a particular property,
     * not to the first position.
     */
    private static void buildEntityTopTab(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
        entityBuilder.id(4, 2718717038781565460L);
        entityBuilder.lastPropertyId(13, 8972355171083571446L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(1, 7761827086013348272L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(2, 8506747083696459754L);
        // Property 3 is kept in a variable so that flags(1) can follow id(). It is the only
        // flagged property in this entity.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property(StringDecoder.decode(""), 6);
        propertyBuilder.id(3, 1009678330674969398L);
        propertyBuilder.flags(1);
        entityBuilder.property(StringDecoder.decode(""), 9).id(4, 6495707761585701839L);
        entityBuilder.property(StringDecoder.decode(""), 5).id(5, 3803783087249155195L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(6, 4500376185416992288L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(7, 5642592085024270093L);
        entityBuilder.property(StringDecoder.decode(""), 1).id(8, 2767924083723361290L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(9, 6091708927228824253L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(10, 3455695867137559381L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(11, 1724411654439343991L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(12, 9181668434043581208L);
        entityBuilder.property(StringDecoder.decode(""), 9).id(13, 8972355171083571446L);
        // entityDone() closes the last entity, so getModel() can call build() next.
        entityBuilder.entityDone();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
