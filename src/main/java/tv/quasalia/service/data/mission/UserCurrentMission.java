package tv.quasalia.service.data.mission;

/** The current mission of a live as a viewer sees it (live enter and room info). */
public final class UserCurrentMission extends Mission {
}
