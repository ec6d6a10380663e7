package ru.fenvavo.mpos.service.data.dynamic.objects;

import java.util.List;

/** A payment workflow of the terminal: its id, name and the names of its steps in order. */
public class WorkFlow {
    private String id;
    private String name;
    private List<String> steps;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getSteps() {
        return steps;
    }
}
