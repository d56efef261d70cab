package app.chat;

public final class MigrationFrom1To2 extends s5.a_2 {
    public final int migrationType;

    // the parameter is unused and only tells this constructor apart
    public MigrationFrom1To2(int marker) {
        super(1, 2);
        migrationType = 0;
    }

    /**
     * Despite the class name, this constructor covers version 2 to 3.
     */
    public MigrationFrom1To2() {
        super(2, 3);
        migrationType = 2;
    }
}
