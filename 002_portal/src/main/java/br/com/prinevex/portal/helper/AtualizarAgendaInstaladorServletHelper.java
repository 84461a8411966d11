/*
 * Updates an installer's agenda. Action 1 reads the form fields, turns them into typed values,
 * calls AgendarOrdemServicoDAO and forwards to a JSON message page. When a conversion fails, the
 * error is logged and that value stays null (or false), so the DAO can receive nulls instead of
 * the request stopping. An error reported by the DAO, or thrown by it, goes into the "mensagem"
 * request attribute for the forwarded page. Any exception reaching executeHttp is logged and
 * swallowed, so doGetPost never wraps it in a ServletException.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.portal.integration.dao.impl.AgendarOrdemServicoDAOImpl;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class AtualizarAgendaInstaladorServletHelper extends AbstractServletHelper {

    private static final long serialVersionUID = 4976779881025942185L;
    /**
     * Created lazily by the getter and kept per servlet instance.
     */
    private AgendarOrdemServicoDAO agendaDao;

    /**
     *
     * Método que retorna variável agendaDao
     * 
     * @return agendaDao
     */
    private AgendarOrdemServicoDAO getAgendarOrdemServicoDAO() {

        if (agendaDao == null) {

            agendaDao = new AgendarOrdemServicoDAOImpl();
        }

        return agendaDao;
    }

    @Override
    protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException,
            Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            String acaoExecutada = req.getParameter("acao");

            LoggerUtil.logWarn(getClass(), "Ação a ser executada " + acaoExecutada);

            // A null or non-numeric acao makes parseInt throw. The catch below logs it and nothing
            // is forwarded.
            switch (Integer.parseInt(acaoExecutada)) {

            // Ação atualizar agenda Instalador
            case 1:

                // This is the only action. Any other number returns without this class writing a
                // response.
                this.atualizarAgendaInstalador(req, resp);
                break;

            default:
                break;
            }
        } catch (Exception e) {
            LoggerUtil.logError(getClass(), e);

        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método que atualiza a agenda do instalador
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws ServletException
     */
    private void atualizarAgendaInstalador(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException {

        try {

            // Built from the "PrinevexUser" session attribute that getUser reads.
            UsuarioRequest usuario = new UsuarioRequest(getUser(req));

            LoggerUtil.logWarn(getClass(), "BEGIN");
            LoggerUtil.logWarn(getClass(), "consultarAgendaInstalador");

            String opcaoAgendaIndisponibilizarAgenda = req.getParameter("disponibilizaIndisponibiliza");
            String codigoInstalador = req.getParameter("codigoInstalador");
            String horarioInicial = req.getParameter("horarioInicial");
            String horarioFinal = req.getParameter("horarioFinal");
            String dataInicial = req.getParameter("dataInicial");
            String dataFinal = req.getParameter("dataFinal");
            String horarioContinuo = req.getParameter("horarioContinuo");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - acao [").append(opcaoAgendaIndisponibilizarAgenda).append("]");
            log.append("\n\t - códigoInstalador [").append(codigoInstalador).append("]");
            log.append("\n\t - data inicial [").append(dataInicial).append("]");
            log.append("\n\t - data final [").append(dataFinal).append("]");
            log.append("\n\t - horario Inicial [").append(horarioInicial).append("]");
            log.append("\n\t - DataAgenda [").append(horarioFinal).append("]");
            log.append("\n\t - horario Continuo [").append(horarioContinuo).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(getClass(), log.toString());

            Date dataInicialF = null;
            Date dataFinalF = null;

            boolean horarioContinuoF = false;
            Long codigoInstaladorF = null;

            // The pattern is day/month/four-digit year. SimpleDateFormat is lenient by default, so
            // day 32 of January rolls over to the first of February instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            // A null or empty value is skipped. A value like "12a" logs a NumberFormatException
            // and leaves codigoInstaladorF null.
            if (StringUtils.isNotEmpty(codigoInstalador)) {

                try {

                    codigoInstaladorF = new Long(codigoInstalador);

                } catch (NumberFormatException numberFormatException) {
                    LoggerUtil.logError(getClass(), numberFormatException);
                }
            }

            if (StringUtils.isNotEmpty(dataInicial)) {

                try {

                    // This throws ParseException only when the text does not start with a parsable
                    // date, and then dataInicialF stays null.
                    dataInicialF = sdf.parse(dataInicial);

                } catch (ParseException parseException) {
                    LoggerUtil.logError(getClass(), parseException);

                }
            }

            if (StringUtils.isNotEmpty(dataFinal)) {

                try {

                    dataFinalF = sdf.parse(dataFinal);

                } catch (ParseException parseException) {
                    LoggerUtil.logError(getClass(), parseException);

                }
            }

            // Only the exact, case-sensitive "C" gives true. An absent, empty or other value
            // leaves false.
            if (StringUtils.isNotEmpty(horarioContinuo)) {

                if (horarioContinuo.equals("C")) {

                    horarioContinuoF = true;

                } else {

                    horarioContinuoF = false;
                }
            }

            try {

                // The two times and disponibilizaIndisponibiliza are passed as the raw request
                // strings, with no parsing.
                Response response = this.getAgendarOrdemServicoDAO().atualizarAgendaInstalador(usuario,
                        opcaoAgendaIndisponibilizarAgenda, codigoInstaladorF, horarioInicial, horarioFinal,
                        dataInicialF, dataFinalF, horarioContinuoF);

                // trata a mensagem de erro
                if (response.hasError()) {

                    // On success no mensagem is set.
                    req.setAttribute("mensagem", response.getErrorDescription());
                }

            } catch (Exception e) {

                LoggerUtil.logError(getClass(), e);
                // This fixed text is used for any exception from the DAO call, including one
                // raised while reading its response.
                req.setAttribute("mensagem", "Erro ao Atualizar Agenda Instalador");
            }

            // The forward runs on both success and failure, because the DAO exceptions are caught
            // just above.
            RequestDispatcher dispatcher = req.getRequestDispatcher("/pages/commons/json/mensagem.jsp");
            dispatcher.forward(req, resp);

        } finally {

            // executeHttp logs its own END as well, so one successful request writes two END
            // lines.
            LoggerUtil.logWarn(getClass(), "END");
        }

    }
}
