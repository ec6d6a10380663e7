package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.objects.WorkFlow;

/**
 * The payment workflows of the terminal; readers and writers lock this holder.
 */
public class WorkFlowDataHolder {

    public List<WorkFlow> workFlows = new ArrayList<>();
}
