/*
 * Pair with final fields and value equality. equals matches only another Pair2 whose two elements
 * are each equal, with null matching null. hashCode combines the element hashes the same way, so
 * equal pairs hash alike.
 */
package util.pair;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A one, B two) {
        this.first = one;
        this.second = two;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        if (this.first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!this.first.equals(other.first)) {
            return false;
        }
        if (this.second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!this.second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With first hashing to 2 and second to 3: result becomes 31*1+2 = 33, and 31*33+3 = 1026;
        // a null element counts as 0.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        return prime * result + ((second == null) ? 0 : second.hashCode());
    }

}
