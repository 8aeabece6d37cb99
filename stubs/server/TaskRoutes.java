/*
 * Part of the stand-in for the app's backend API: the endpoints of task management.
 * A company's brands (taskBrands) hold controls (taskControls); a control holds styles
 * (taskStyles, each with its tasks) and order-meeting data (taskOrderData) that the approver
 * passes or rejects. Counts and progress are computed from the tasks.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TaskRoutes {

    /** The company a user works for: the enterprise account itself unless the user names one. */
    static String company(JsonObject user) {
        String c = StartRoutes.text(user, "companyId");
        return c.isEmpty() ? StartRoutes.text(user, "userId") : c;
    }

    /** The records of a collection belonging to the signed-in user's company. */
    static List<JsonObject> mine(Store store, Req req, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.all(name)) {
            if (company(req.user()).equals(StartRoutes.text(o, "companyId"))) {
                list.add(o);
            }
        }
        return list;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static void register(final Backend b) {
        final Store store = b.store();

        // TaskMainActivity: the company's first control, with its quarters
        b.on("GET", "developService/Control/FirstOne", new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                JsonObject c = new JsonObject();
                JsonArray quarters = new JsonArray();
                List<JsonObject> controls = mine(store, req, "taskControls");
                if (!controls.isEmpty()) {
                    c.addProperty("brandName", StartRoutes.text(controls.get(0), "brandName"));
                    c.addProperty("name", StartRoutes.text(controls.get(0), "name"));
                    JsonObject q = new JsonObject();
                    q.addProperty("controlId", StartRoutes.text(controls.get(0), "id"));
                    quarters.add(q);
                }
                c.add("quarterList", quarters);
                return Reply.ok(c);
            }
        });

        // TaskMoreActivtiy: the company's brands, paged under "items", and a brand's controls
        b.on("POST", "DesignTool/Enterprise/Brand/List", new Route() {
            @Override
            public Reply answer(Req req) {
                return req.user() == null ? Reply.unauthorized() : Reply.ok(Reply.page(mine(store, req, "taskBrands"), req, "items"));
            }
        });
        b.on("GET", "developService/Control/List", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : store.all("taskControls")) {
                    if (StartRoutes.text(o, "brandId").equals(req.param("brandId"))) {
                        list.add(o);
                    }
                }
                return Reply.ok(Reply.slice(list, req));
            }
        });

        // TaskMainActivity: the counts, the progress per task type and the order data progress
        b.on("GET", "developService/Survey/Count/*", new Route() {
            @Override
            public Reply answer(Req req) {
                int total = 0, finished = 0, running = 0, notBegin = 0, delay = 0, delayFinished = 0;
                for (JsonObject t : tasks(store, req.rest(), false)) {
                    String status = StartRoutes.text(t, "status");
                    String end = StartRoutes.text(t, "endTime");
                    total++;
                    if (status.equals("6")) {
                        finished++;
                        delayFinished += StartRoutes.text(t, "finishDate").compareTo(end) > 0 ? 1 : 0;
                    } else {
                        notBegin += status.equals("0") ? 1 : 0;
                        running += status.equals("0") ? 0 : 1;
                        delay += now().compareTo(end) > 0 ? 1 : 0;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("totalTaskCount", total);
                c.addProperty("finishedTaskCount", finished);
                c.addProperty("runningTaskCount", running);
                c.addProperty("notBeginTaskCount", notBegin);
                c.addProperty("delayTaskCount", delay);
                c.addProperty("delayFinishedTaskCount", delayFinished);
                return Reply.ok(c);
            }
        });
        b.on("GET", "developService/Survey/ProgressGantt/*", new Route() {
            @Override
            public Reply answer(Req req) {
                Map<String, JsonObject> types = new LinkedHashMap<>();
                for (JsonObject t : tasks(store, req.rest(), false)) {
                    String name = StartRoutes.text(t, "taskTypeName");
                    JsonObject p = types.get(name);
                    if (p == null) {
                        p = new JsonObject();
                        p.addProperty("taskTypeName", name);
                        p.addProperty("personChargeName", StartRoutes.text(t, "personChargeName"));
                        p.addProperty("startTime", StartRoutes.text(t, "startTime"));
                        p.addProperty("endTime", StartRoutes.text(t, "endTime"));
                        p.addProperty("totalCount", 0);
                        p.addProperty("totalFinishCount", 0);
                        types.put(name, p);
                    }
                    if (StartRoutes.text(t, "startTime").compareTo(StartRoutes.text(p, "startTime")) < 0) {
                        p.addProperty("startTime", StartRoutes.text(t, "startTime"));
                    }
                    if (StartRoutes.text(t, "endTime").compareTo(StartRoutes.text(p, "endTime")) > 0) {
                        p.addProperty("endTime", StartRoutes.text(t, "endTime"));
                    }
                    p.addProperty("totalCount", p.get("totalCount").getAsInt() + 1);
                    p.addProperty("totalFinishCount", p.get("totalFinishCount").getAsInt() + (StartRoutes.text(t, "status").equals("6") ? 1 : 0));
                }
                JsonArray a = new JsonArray();
                for (JsonObject p : types.values()) {
                    a.add(p);
                }
                return Reply.ok(a);
            }
        });
        b.on("GET", "developService/Survey/OrderDataProgress/*", new Route() {
            @Override
            public Reply answer(Req req) {
                int total = 0, finished = 0;
                for (JsonObject o : orderData(store, req.rest())) {
                    total++;
                    finished += StartRoutes.text(o, "approvalStatus").equals("2") ? 1 : 0;
                }
                JsonObject c = new JsonObject();
                c.addProperty("orderDataTaskCount", total);
                c.addProperty("orderDataFinishedTaskCount", finished);
                return Reply.ok(c);
            }
        });

        // TaskReleaseActivity: one tab per approval state, with its count; TaskReleaseFragment
        // pages a tab's order data under "list"
        b.on("GET", "developService/ControlOrderDataTask/Tab/Data/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject tab = store.find("taskReleaseTabs", "id", req.rest());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : orderData(store, req.param("controlId"))) {
                    if (tab != null && StartRoutes.text(o, "approvalStatus").equals(StartRoutes.text(tab, "approvalStatus"))) {
                        list.add(o);
                    }
                }
                return Reply.ok(Reply.page(list, req, "list"));
            }
        });
        b.on("GET", "developService/ControlOrderDataTask/Tab/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject tab : store.all("taskReleaseTabs")) {
                    int n = 0;
                    for (JsonObject o : orderData(store, req.rest())) {
                        n += StartRoutes.text(o, "approvalStatus").equals(StartRoutes.text(tab, "approvalStatus")) ? 1 : 0;
                    }
                    JsonObject t = tab.deepCopy();
                    t.addProperty("name", StartRoutes.text(tab, "name") + "(" + n + ")");
                    a.add(t);
                }
                return Reply.ok(a);
            }
        });
        // TaskReleaseDetailActivity(_): one order data record
        b.on("GET", "developService/ControlOrderDataTask/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject o = store.find("taskOrderData", "id", req.rest());
                return o == null ? Reply.fail(404, "资料不存在") : Reply.ok(o.deepCopy());
            }
        });
        // TaskReleaseRefuteActivity, TaskReleaseFragment: pass (2) or reject (3) by approval ids
        b.on("POST", "developService/AuditApproval/Approval/Batch", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String state = req.param("approvalStatus", "");
                JsonArray ids = JsonParser.parseString(req.param("idList", "[]")).getAsJsonArray();
                if (ids.size() == 0) {
                    return Reply.fail(400, "请选择审批的资料");
                }
                for (JsonElement id : ids) {
                    JsonObject o = store.find("taskOrderData", "auditApprovalId", id.getAsString());
                    if (o == null) {
                        return Reply.fail(404, "资料不存在");
                    }
                    JsonObject approver = new JsonObject();
                    approver.addProperty("userName", StartRoutes.text(user, "userName"));
                    o.addProperty("approvalStatus", state);
                    o.addProperty("status", state.equals("2") ? "6" : "1");
                    o.addProperty("approvalRemark", req.param("approvalRemark", ""));
                    o.addProperty("approvalDate", now().substring(0, 10));
                    o.add("approvalUser", approver);
                }
                return Reply.ok(true);
            }
        });

        // TaskEveryDetailActivity: the people in charge of the control's tasks
        b.on("GET", "developService/ControlTaskUser/ControlUser/List", new Route() {
            @Override
            public Reply answer(Req req) {
                Map<String, JsonObject> people = new LinkedHashMap<>();
                for (JsonObject t : tasks(store, req.param("controlId"), false)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("participantId", StartRoutes.text(t, "personChargeId"));
                    p.addProperty("participantName", StartRoutes.text(t, "personChargeName"));
                    people.put(StartRoutes.text(t, "personChargeId"), p);
                }
                JsonArray a = new JsonArray();
                for (JsonObject p : people.values()) {
                    a.add(p);
                }
                return Reply.ok(a);
            }
        });

        // TaskDetailInside/ExternalFragment: the control's styles with their own tasks' states, or
        // its outside (external) tasks, filtered as the drawer asks, paged by page.pageIndex/Size
        b.on("GET", "developService/Survey/FromeworkStyleTaskSurvey/*", new Route() {
            @Override
            public Reply answer(Req req) {
                boolean external = "true".equals(req.param("isExternal"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : store.all("taskStyles")) {
                    if (!StartRoutes.text(s, "controlId").equals(req.rest())) {
                        continue;
                    }
                    JsonArray taskList = new JsonArray();
                    boolean match = false;
                    for (JsonElement e : s.getAsJsonArray("tasks")) {
                        JsonObject t = e.getAsJsonObject();
                        if (t.has("isExternal") == external) {
                            taskList.add(t.deepCopy());
                            match = match || matches(req, t, external);
                        }
                    }
                    if (!match) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("id", StartRoutes.text(s, "id"));
                    row.addProperty("designNumber", StartRoutes.text(s, "designNumber"));
                    if (external) {
                        row.addProperty("approvalStatus", StartRoutes.text(taskList.get(0).getAsJsonObject(), "approvalStatus"));
                        row.addProperty("auditStatus", StartRoutes.text(taskList.get(0).getAsJsonObject(), "auditStatus"));
                    } else {
                        row.add("taskList", taskList);
                    }
                    rows.add(row);
                }
                int size = Req.number(req.param("page.pageSize"), 20);
                int from = (Math.max(1, Req.number(req.param("page.pageIndex"), 1)) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(rows.size(), from + size); i++) {
                    list.add(rows.get(i));
                }
                JsonObject c = new JsonObject();
                c.add("list", list);
                c.addProperty("pageCount", (rows.size() + size - 1) / size);
                return Reply.ok(c);
            }
        });

        // TaskDetailActivity: the tasks of one design number, inside or outside
        b.on("GET", "developService/StyleRelevantTask/List", new Route() {
            @Override
            public Reply answer(Req req) {
                boolean external = "true".equals(req.param("isExternal"));
                JsonArray a = new JsonArray();
                JsonObject s = store.find("taskStyles", "designNumber", req.param("designNumber"));
                if (s != null) {
                    for (JsonElement e : s.getAsJsonArray("tasks")) {
                        JsonObject t = e.getAsJsonObject().deepCopy();
                        if (t.has("isExternal") == external) {
                            for (String key : new String[]{"designNumber", "categoryName", "theme", "series", "bandFillName"}) {
                                t.addProperty(key, StartRoutes.text(s, key));
                            }
                            a.add(t);
                        }
                    }
                }
                return Reply.ok(a);
            }
        });
    }

    /** Every task of the control's styles, the outside ones included only when asked. */
    static List<JsonObject> tasks(Store store, String controlId, boolean external) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.all("taskStyles")) {
            if (StartRoutes.text(s, "controlId").equals(controlId)) {
                for (JsonElement e : s.getAsJsonArray("tasks")) {
                    if (external || !e.getAsJsonObject().has("isExternal")) {
                        list.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return list;
    }

    static List<JsonObject> orderData(Store store, String controlId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.all("taskOrderData")) {
            if (StartRoutes.text(o, "controlId").equals(controlId)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Whether the task passes the drawer's filters (indexed parameters, e.g. includeStatus[0]). */
    static boolean matches(Req req, JsonObject t, boolean external) {
        if (external) {
            return in(req, "includeTaskTypeId", t, "taskTypeId") != Boolean.FALSE && in(req, "status", t, "status") != Boolean.FALSE;
        }
        if (in(req, "includePersonChargeId", t, "personChargeId") == Boolean.FALSE
                || in(req, "includeTaskTypeId", t, "taskTypeId") == Boolean.FALSE) {
            return false;
        }
        Boolean status = in(req, "includeStatus", t, "status");
        Boolean audit = in(req, "includeAuditStatus", t, "auditStatus");
        Boolean approval = in(req, "includeApprovalStatus", t, "approvalStatus");
        return status == null && audit == null && approval == null
                || status == Boolean.TRUE || audit == Boolean.TRUE || approval == Boolean.TRUE;
    }

    /** null when the request names no value under the key, else whether the task's field is one. */
    private static Boolean in(Req req, String name, JsonObject t, String field) {
        Boolean found = null;
        for (int i = 0; req.param(name + "[" + i + "]") != null; i++) {
            found = found == Boolean.TRUE || req.param(name + "[" + i + "]").equals(StartRoutes.text(t, field));
        }
        return found;
    }
}
