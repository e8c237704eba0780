/*
 * Four modality kinds, each numbered by its declaration order from 0 to 3 and reported through
 * getNumber.
 */
package unnamed;

public enum Modality implements Numbered {
        FINAL(0),
        OPEN(1),
        ABSTRACT(2),
        SEALED(3);

        public final int number;

        private Modality(final int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
}
