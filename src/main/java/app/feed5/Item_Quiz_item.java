package app.feed5;

import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion;

/**
 * A card of the quiz carousel: a question (view type 110) or the closing summary (111).
 */
public abstract class Item_Quiz_item {
    public final int type;

    protected Item_Quiz_item(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /** One question card. */
    public static final class QuizItem extends Item_Quiz_item {
        public final FieldCcQuestion question;

        public QuizItem(FieldCcQuestion question) {
            super(110);
            this.question = question;
        }
    }

    /** The summary card after the last question, with the quiz's submission form. */
    public static final class QuizSummaryItem extends Item_Quiz_item {
        public final Quiz_entity quizEntity;

        public QuizSummaryItem(Quiz_entity quizEntity) {
            super(111);
            this.quizEntity = quizEntity;
        }
    }
}
