/*
 * Holds node data as plain fields, each with a getter and setter that return the value last set.
 * The flags activation and finished are independent, with no rule tying one to the other.
 */
package com.jalvonia.been;

public class TradingNodeBean extends BaseBean{

    private boolean activation;
    /**
     * icon is typed Object, so callers must check its runtime type before casting.
     */
    private Object icon;
    private String configNodeId;
    private String operationType;
    private String stepStatus;
    private String nodeId;
    private String nodeName;
    /**
     * orderBy is text, so if nodes are compared on it as strings, "10" sorts before "9"; numeric
     * ordering needs parsing first.
     */
    private String orderBy;
    private String statusName;
    /**
     * Both booleans start false until set.
     */
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isActivation() {
        return activation;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public String getConfigNodeId() {
        return configNodeId;
    }

    public void setConfigNodeId(String configNodeId) {
        this.configNodeId = configNodeId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(String stepStatus) {
        this.stepStatus = stepStatus;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
