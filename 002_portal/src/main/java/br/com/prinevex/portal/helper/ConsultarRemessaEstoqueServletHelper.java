/*
 * Handles stock shipment ("remessa") requests for a servlet: executeHttp reads the numeric "acao"
 * parameter and routes it to one of six private handlers. Each handler wraps the logged-in user in
 * a UsuarioRequest, turns request parameters into a Remessa, calls the shared DAO and stores
 * either results or a "mensagem" text as request attributes. Handlers for actions 1 to 4 only set
 * attributes, while actions 5 and 6 also forward to a JSON message page. Exceptions from the DAO
 * calls are caught inside each handler and replaced by a fixed error text.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarRemessaEstoqueDAO;
import br.com.prinevex.portal.integration.dao.impl.ConsultarRemessaEstoqueDAOImpl;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRemessaResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Relies on the inherited executeHttp contract and getUser(req) from AbstractServletHelper; every
 * handler calls getUser before doing anything else, so a failure there escapes the handler's inner
 * catch.
 */
public class ConsultarRemessaEstoqueServletHelper extends AbstractServletHelper {

    private static final long               serialVersionUID            = -7920989784604937596L;

    /**
     * Filled on first use by getConsultarRemessaEstoqueDAO and never replaced afterwards, so every
     * handler on this instance shares one DAO object.
     */
    private ConsultarRemessaEstoqueDAO consultarRemessaEstoqueDao;

    /**
     * Creates the DAO implementation only when it is first requested and returns the same object
     * on every later call; handlers must go through this getter, because the field stays null
     * until then.
     */
    private ConsultarRemessaEstoqueDAO getConsultarRemessaEstoqueDAO() {
        if (consultarRemessaEstoqueDao == null) {
            consultarRemessaEstoqueDao = new ConsultarRemessaEstoqueDAOImpl();
        }
        return consultarRemessaEstoqueDao;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.prinevex.portal.helper.AbstractServletHelper#executeHttp(javax.servlet
     * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException,
            Exception {
        // Logs BEGIN and END around the whole dispatch; each handler logs its own BEGIN and END as
        // well, so one request produces nested pairs in the log.
        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            String acaoExecutada = req.getParameter("acao");
            LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

            // A missing or non-numeric "acao" makes Integer.parseInt throw NumberFormatException
            // out of this method; a number outside 1 to 6 matches no case, so the request finishes
            // with no attributes set and no forward.
            switch (Integer.parseInt(acaoExecutada)) {

            case 1:
                consultarRemessaEstoque(req);
                break;
            case 2:
                consultarDadosPrincipaisRemessa(req);
                break;
            case 3:
                consultarDetalheImobilizadoRemessa(req, resp);
                break;
            case 4:
                consultarDetalheMaterialRemessa(req);
                break;
            case 5:
                submeterCancelamentoRemessa(req, resp);
                break;
            case 6:
                submeterRecebimentoRemessa(req, resp);
                break;
            }

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Marks a shipment as received by sending it to the DAO with a fixed status, then forwards to
     * the message page whatever the outcome, so the caller always gets the "mensagem" text back.
     */
    private void submeterRecebimentoRemessa(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException {
        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "Atualizar Veículos");

            String numeroRemessa = req.getParameter("numeroRemessa");
            // The status is hard-coded here rather than read from the request, unlike the
            // cancellation handler, which takes it from the "statusRemessa" parameter.
            String statusRemessa = "S"; // recebimento de remessa

            StringBuffer log = new StringBuffer();

            Long numeroRemessaS = null;

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código cliente [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\n");

            // The number is parsed only when the parameter is non-empty; for example "123" becomes
            // 123L, while "abc" is logged and leaves numeroRemessaS null, and the DAO is still
            // called with a null number.
            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            try {

                Remessa remessa = new Remessa();
                remessa.setNumeroRemessa(numeroRemessaS);
                remessa.setStatusRemessa(statusRemessa);

                // Any exception from the DAO, including a null response reaching hasError, lands
                // in the catch below and sets the fixed error text instead.
                Response response = getConsultarRemessaEstoqueDAO().submeterRecebimentoRemessa(remessa, usuarioRequest);

                // Both branches store getErrorDescription, so on success the page shows whatever
                // description text the DAO response carries.
                if (response.hasError()) {
                    req.setAttribute("mensagem", response.getErrorDescription());
                } else {
                    req.setAttribute("mensagem", response.getErrorDescription());
                }
            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao submeterRecebimentoRemessa.");
            }

            RequestDispatcher dispatcher = null;

            // Both the success and error paths end here, so the page reads the "mensagem" set
            // above.
            dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
            // The forward runs after the inner try/catch, so it also happens when the DAO call
            // failed; only an exception from getUser or UsuarioRequest skips it.
            dispatcher.forward(req, resp);

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Sends a cancellation for one shipment and forwards to the same JSON message page as the
     * receiving handler, using the same parsing and error rules.
     */
    private void submeterCancelamentoRemessa(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException {
        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "Atualizar Veículos");

            String numeroRemessa = req.getParameter("numeroRemessa");
            // Passed to the Remessa unchanged, so it can be null when the parameter is absent, and
            // it is not cut to one character the way the search handler cuts its status.
            String statusRemessa = req.getParameter("statusRemessa");

            StringBuffer log = new StringBuffer();

            Long numeroRemessaS = null;

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código cliente [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\n");

            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            try {

                Remessa remessa = new Remessa();
                remessa.setNumeroRemessa(numeroRemessaS);
                // The DAO gets whatever status the client sent; this handler adds nothing to it.
                remessa.setStatusRemessa(statusRemessa);

                Response response = getConsultarRemessaEstoqueDAO().submeterCancelamentoRemessa(remessa, usuarioRequest);

                if (response.hasError()) {
                    req.setAttribute("mensagem", response.getErrorDescription());
                } else {
                    req.setAttribute("mensagem", response.getErrorDescription());
                }
            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao submeterCancelamentoRemessa.");
            }

            RequestDispatcher dispatcher = null;

            dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
            // Forwarding happens on both the success and the failure path, so the page always
            // reads the "mensagem" attribute set above.
            dispatcher.forward(req, resp);

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Loads the material detail of one shipment into "detalheMaterialRemessas" and does not
     * forward; rendering is left to whatever runs after executeHttp returns.
     */
    private void consultarDetalheMaterialRemessa(HttpServletRequest req) throws Exception {
        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "Atualizar Veículos");

            String numeroRemessa = req.getParameter("numeroRemessa");
            // Unlike the fixed-asset detail handler, this query sends a fixed status along with
            // the shipment number.
            String statusRemessa = "S";

            StringBuffer log = new StringBuffer();

            Long numeroRemessaS = null;

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código cliente [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\n");

            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            try {

                Remessa remessa = new Remessa();
                remessa.setNumeroRemessa(numeroRemessaS);
                remessa.setStatusRemessa(statusRemessa);

                // The same DAO method is also called by consultarDadosPrincipaisRemessa, so a
                // change to its arguments affects both handlers.
                ListaGrupoImobilizadoResponse response = getConsultarRemessaEstoqueDAO().consultarDetalheMaterialRemessa(remessa, usuarioRequest);

                if (response.hasError()) {
                    req.setAttribute("mensagem", response.getErrorDescription());
                } else {
                    // Arrays.asList wraps the returned array without copying it; if
                    // getGrupoImobilizado returns null, Arrays.asList throws NullPointerException,
                    // which the catch below turns into the generic error text.
                    req.setAttribute("detalheMaterialRemessas", Arrays.asList(response.getGrupoImobilizado()));
                }
            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao consultarDetalheMaterialRemessa.");
            }

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Loads the fixed-asset group detail of one shipment into "detalheImobilizadoRemessas"; resp
     * is accepted but not used for a forward, so this handler, like the other query handlers, only
     * sets attributes.
     */
    private void consultarDetalheImobilizadoRemessa(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "consultarDetalheImobilizadoRemessa");
            String numeroRemessa = req.getParameter("numeroRemessa");
            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\n");
            Long numeroRemessaS = null;

            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            log.append("\n\n");

            try {

                Remessa remessa = new Remessa();
                // Only the number is set; no status goes to the DAO for this query, and an
                // unparseable number reaches it as null.
                remessa.setNumeroRemessa(numeroRemessaS);

                ListaGrupoImobilizadoResponse responseDetalheImobilizado = getConsultarRemessaEstoqueDAO()
                        .consultarDetalheImobilizadoRemessa(remessa, usuarioRequest);
                if (responseDetalheImobilizado.hasError()) {
                    req.setAttribute("mensagem", responseDetalheImobilizado.getErrorDescription());
                } else {
                    req.setAttribute("detalheImobilizadoRemessas", Arrays.asList(responseDetalheImobilizado.getGrupoImobilizado()));
                }

            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao carregar ao carregar detalhe imobilizado.");
            }
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Builds the full shipment view: the main data, the fixed-asset detail and the material
     * detail, each fetched with the same Remessa and stored under its own attribute.
     */
    private void consultarDadosPrincipaisRemessa(HttpServletRequest req) throws Exception {
        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "consultarDadosPrincipaisRemessa");
            StringBuffer log = new StringBuffer();

            String numeroRemessa = "";

            if (req.getParameter("numeroRemessa") != null) {
                numeroRemessa = req.getParameter("numeroRemessa");
            }

            // Read after "numeroRemessa", so when both parameters are present "numeroRemessaF"
            // wins; when neither is present the number stays empty and null is sent to the DAO.
            if (req.getParameter("numeroRemessaF") != null) {
                numeroRemessa = req.getParameter("numeroRemessaF");
            }

            Long numeroRemessaS = null;

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\n");

            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            log.append("\n\n");

            try {

                Remessa remessa = new Remessa();
                remessa.setNumeroRemessa(numeroRemessaS);

                // All three DAO calls finish before any attribute is set, so if any of them
                // throws, none of the three result attributes is stored and only the generic error
                // text is left.
                RemessaResponse responseDadosPrincipaisRemessa = getConsultarRemessaEstoqueDAO()
                        .consultarDadosPrincipaisRemessa(remessa, usuarioRequest);
                ListaGrupoImobilizadoResponse responseDetalheImobilizado = getConsultarRemessaEstoqueDAO()
                        .consultarDetalheImobilizadoRemessa(remessa, usuarioRequest);
                ListaGrupoImobilizadoResponse responseDetalheMaterialRemessa = getConsultarRemessaEstoqueDAO()
                        .consultarDetalheMaterialRemessa(remessa, usuarioRequest);

                if (responseDadosPrincipaisRemessa.hasError()) {
                    req.setAttribute("mensagem", "" + responseDadosPrincipaisRemessa.getErrorDescription());
                } else {
                    req.setAttribute("detalheRemessa", responseDadosPrincipaisRemessa.getRemessa());
                }

                // The three checks all write the same "mensagem" attribute, so the last failing
                // call wins; for example, if the main data and the material detail both fail, the
                // page sees the material detail's error.
                if (responseDetalheImobilizado.hasError()) {
                    req.setAttribute("mensagem", "" + responseDetalheImobilizado.getErrorDescription());
                } else {
                    req.setAttribute("detalheImobilizadoRemessas", Arrays.asList(responseDetalheImobilizado.getGrupoImobilizado()));
                }

                // A failure in one part does not stop the others: successful parts still get their
                // attributes even when "mensagem" holds an error.
                if (responseDetalheMaterialRemessa.hasError()) {
                    req.setAttribute("mensagem", "" + responseDetalheMaterialRemessa.getErrorDescription());
                } else {
                    req.setAttribute("detalheMaterialRemessas", Arrays.asList(responseDetalheMaterialRemessa.getGrupoImobilizado()));
                }

            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao carregar DadosPrincipaisRemessa.");
            }
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }

    /**
     * Searches shipments by number, date range and status and stores the array as the
     * "remessasEstoque" list, clearing "mensagem" on success.
     */
    private void consultarRemessaEstoque(HttpServletRequest req) throws Exception {
        try {
            UsuarioRequest usuarioRequest = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "consultarRemessaEstoque");

            String numeroRemessa = "";

            String remessaField = req.getParameter("numeroRemessaField");

            if (remessaField != null) {
                numeroRemessa = req.getParameter("numeroRemessaField");
            }

            // Read after "numeroRemessaField", so "numeroRemessa" takes precedence when both are
            // sent.
            if (req.getParameter("numeroRemessa") != null) {
                numeroRemessa = req.getParameter("numeroRemessa");
            }

            String dataInicial = req.getParameter("dataInicialPesquisa");
            String dataFinal = req.getParameter("dataFinalPesquisa");

            String statusRemessa = "";

            if (req.getParameter("statusRemessa") != null) {
                statusRemessa = req.getParameter("statusRemessa");
            }

            // The precedence here is the reverse of the number's: "statusRemessaField" is read
            // last and overrides "statusRemessa".
            if (req.getParameter("statusRemessaField") != null) {
                statusRemessa = req.getParameter("statusRemessaField");
            }

            StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - numero da Remessa [").append(numeroRemessa).append("]");
            log.append("\n\t - data inicial [").append(dataInicial).append("]");
            log.append("\n\t - data final [").append(dataFinal).append("]");
            log.append("\n\t - status remessa [").append(statusRemessa).append("]");

            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // into the next month or year instead of failing; text that does not parse at all is
            // logged and leaves the date null, so that bound is simply not sent.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dataInicialF = null;
            Date dataFinalF = null;
            Long numeroRemessaS = null;

            if (StringUtils.isNotEmpty(dataInicial)) {
                try {
                    dataInicialF = sdf.parse(dataInicial);
                } catch (ParseException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            if (StringUtils.isNotEmpty(dataFinal)) {
                try {
                    dataFinalF = sdf.parse(dataFinal);
                } catch (ParseException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            // Same rule as the other handlers: an empty number skips parsing, and a bad one is
            // logged and becomes null, which the DAO receives as no number filter.
            if (StringUtils.isNotEmpty(numeroRemessa)) {
                try {
                    numeroRemessaS = new Long(numeroRemessa);
                } catch (NumberFormatException e) {
                    LoggerUtil.logError(getClass(), e);
                }
            }

            log.append("\n\n");

            try {

                Remessa remessa = new Remessa();
                remessa.setNumeroRemessa(numeroRemessaS);

                // Only the first character of a non-empty status is sent, for example "ABC"
                // becomes "A"; an empty or absent status leaves the Remessa's status unset.
                if (statusRemessa != null && !statusRemessa.isEmpty()) {
                    remessa.setStatusRemessa(statusRemessa.substring(0, 1));
                }

                ListaRemessaResponse response = getConsultarRemessaEstoqueDAO().consultaRemessaEstoque(remessa, usuarioRequest, dataInicialF,
                        dataFinalF);

                if (response.hasError()) {
                    req.setAttribute("mensagem", response.getErrorDescription());
                } else {
                    // "mensagem" is set to an empty string on success, so a page that checks it
                    // sees no stale text alongside the result list.
                    req.setAttribute("mensagem", "");
                    req.setAttribute("remessasEstoque", Arrays.asList(response.getRemessas()));
                }

            } catch (Exception e) {
                LoggerUtil.logError(getClass(), e);
                req.setAttribute("mensagem", "Erro ao consultarRemessaEstoque.");
            }

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }

    }
}
