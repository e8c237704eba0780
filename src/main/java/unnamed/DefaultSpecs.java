/*
 * Five FileRecord constants, built once when the class initializes. Each pairs a SpecBuilder and a
 * SpecReader whose arguments rise by one from constant to constant (16 with 10 up to 20 with 14),
 * and all five share the same third argument, 6.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final FileRecord firstSpec;
    public static final FileRecord secondSpec;
    public static final FileRecord thirdSpec;
    public static final FileRecord fourthSpec;
    public static final FileRecord fifthSpec;

    static {
        SpecBuilder firstBuilder = new SpecBuilder(16);
        SpecReader firstReader = new SpecReader(10);
        firstSpec = new FileRecord(firstBuilder, firstReader, 6);
        SpecBuilder secondBuilder = new SpecBuilder(17);
        SpecReader secondReader = new SpecReader(11);
        secondSpec = new FileRecord(secondBuilder, secondReader, 6);
        SpecBuilder thirdBuilder = new SpecBuilder(18);
        SpecReader thirdReader = new SpecReader(12);
        thirdSpec = new FileRecord(thirdBuilder, thirdReader, 6);
        SpecBuilder fourthBuilder = new SpecBuilder(19);
        SpecReader fourthReader = new SpecReader(13);
        fourthSpec = new FileRecord(fourthBuilder, fourthReader, 6);
        SpecBuilder fifthBuilder = new SpecBuilder(20);
        SpecReader fifthReader = new SpecReader(14);
        fifthSpec = new FileRecord(fifthBuilder, fifthReader, 6);
    }
}
