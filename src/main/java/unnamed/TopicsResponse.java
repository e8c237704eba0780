package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicsResponse {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResponse(List topics, List encryptedTopics) {
        topics.getClass();
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TopicsResponse) {
            TopicsResponse topicsResponse = (TopicsResponse) obj;
            // Sizes must match and contents compare as sets, so order is ignored. Duplicate counts
            // are not compared: [a, a, b] equals [a, b, b].
            return this.topics.size() == topicsResponse.topics.size() && this.encryptedTopics.size() == topicsResponse.encryptedTopics.size() && new HashSet(this.topics).equals(new HashSet(topicsResponse.topics)) && new HashSet(this.encryptedTopics).equals(new HashSet(topicsResponse.encryptedTopics));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new HashSet(this.topics), new HashSet(this.encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
