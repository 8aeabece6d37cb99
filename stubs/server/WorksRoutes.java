/*
 * Part of the stand-in for the app's backend API: the endpoints of the company office.
 * A company's colleagues (colleagues) sit in classes (colleagueClasses); its tasks (worksTasks)
 * go from a colleague to the one who approves them (approvalResults 1 waiting, 2 passed,
 * 3 rejected); its notices are worksNotices.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorksRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // WorksHomeActivity, WorksBillHandleFragment: the tasks the signed-in user approves
        // (approvalStatus 1: only those still waiting), newest first
        b.on("GET", "workbench/company/task/page", new Route() {
            @Override
            public Reply answer(Req req) {
                return tasks(store, req, "approvalUserId");
            }
        });
        // WorksBillMyFragment: the tasks the signed-in user sent
        b.on("GET", "workbench/company/task/MyPublished", new Route() {
            @Override
            public Reply answer(Req req) {
                return tasks(store, req, "createUserId");
            }
        });
        // WorksHandlerActivity: send a task, read one, pass or reject it
        b.on("POST", "workbench/company/task", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", store.newId());
                t.addProperty("companyId", TaskRoutes.company(user));
                t.addProperty("title", req.param("title", ""));
                t.addProperty("content", req.param("content", ""));
                t.addProperty("createUserId", StartRoutes.text(user, "userId"));
                t.addProperty("createUserName", StartRoutes.text(user, "userName"));
                t.addProperty("approvalUserId", req.param("approvalUserId", ""));
                t.addProperty("approvalResults", "1");
                t.addProperty("createDate", TaskRoutes.now());
                store.add("worksTasks", t);
                return Reply.ok(true);
            }
        });
        b.on("GET", "workbench/company/task/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject t = store.find("worksTasks", "id", req.rest());
                return t == null ? Reply.fail(404, "任务不存在") : Reply.ok(t.deepCopy());
            }
        });
        b.on("PUT", "workbench/company/task/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                JsonObject t = store.find("worksTasks", "id", req.rest());
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (t == null) {
                    return Reply.fail(404, "任务不存在");
                }
                t.addProperty("approvalResults", req.param("approvalResults", "1"));
                t.addProperty("rejectionReason", req.param("rejectionReason", ""));
                t.addProperty("modifyUserName", StartRoutes.text(user, "userName"));
                return Reply.ok(true);
            }
        });

        // WorksHomeActivity, WorksNoticeListActivity: the company's notices, newest first;
        // WorksNoticeReleaseActivity: release one
        b.on("GET", "Workbench/Company/Proclamation/page", new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> list = TaskRoutes.mine(store, req, "worksNotices");
                Collections.reverse(list);
                return Reply.ok(Reply.page(list, req, "list"));
            }
        });
        b.on("POST", "Workbench/Company/Proclamation", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject n = new JsonObject();
                n.addProperty("id", store.newId());
                n.addProperty("companyId", TaskRoutes.company(user));
                n.addProperty("content", req.param("Content", ""));
                n.addProperty("isReadingTrace", req.param("isReadingTrace", "false"));
                n.addProperty("createUserName", StartRoutes.text(user, "userName"));
                n.addProperty("createDate", TaskRoutes.now());
                store.add("worksNotices", n);
                return Reply.ok(true);
            }
        });

        // WorksFriendListActivity: the company's colleague classes, paged under "items", a new
        // class, and the colleagues (WorkerListActivity too) by class and name
        b.on("POST", "User/Personal/MyColleague/ClassList", new Route() {
            @Override
            public Reply answer(Req req) {
                return req.user() == null ? Reply.unauthorized() : Reply.ok(Reply.page(TaskRoutes.mine(store, req, "colleagueClasses"), req, "items"));
            }
        });
        b.on("POST", "User/Personal/EnterpriseFriendClass/Add", new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                JsonObject c = new JsonObject();
                c.addProperty("classID", store.newId());
                c.addProperty("className", req.param("className", ""));
                c.addProperty("companyId", TaskRoutes.company(req.user()));
                store.add("colleagueClasses", c);
                return Reply.ok(true);
            }
        });
        b.on("POST", "User/Personal/MyColleague/List", new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                String classId = req.param("classId", "");
                String name = req.param("userName", "").toLowerCase();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : TaskRoutes.mine(store, req, "colleagues")) {
                    if ((classId.isEmpty() || classId.equals(StartRoutes.text(o, "classId")))
                            && StartRoutes.text(o, "userName").toLowerCase().contains(name)) {
                        list.add(o);
                    }
                }
                return Reply.ok(Reply.page(list, req, "items"));
            }
        });
    }

    private static Reply tasks(Store store, Req req, String userKey) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.unauthorized();
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.all("worksTasks")) {
            if (StartRoutes.text(t, userKey).equals(StartRoutes.text(user, "userId"))
                    && (!"1".equals(req.param("approvalStatus")) || StartRoutes.text(t, "approvalResults").equals("1"))) {
                list.add(0, t);
            }
        }
        return Reply.ok(Reply.page(list, req, "list"));
    }
}
