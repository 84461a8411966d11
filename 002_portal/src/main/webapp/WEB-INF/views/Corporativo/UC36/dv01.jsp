<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Estoque sintético</h2>
<jsp:include page="/ConsultarEstoqueSinteticoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<c:if test="${not empty param.acao and param.acao != '1'}">
	<jsp:include page="/ConsultarEstoqueSinteticoServletHelper"><jsp:param name="acao" value="${param.acao}"/></jsp:include>
</c:if>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Representante <select name="listarRepresentanteEstoque"><c:forEach items="${listarRepresentanteEstoque}" var="representante"><option value="${representante.codigo}">${representante.nome}</option></c:forEach></select>
	Tipo de produto <input type="text" name="tipoProduto"/>
	<button type="submit">Estoque imobilizado</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Representante <select name="representanteEstoque"><c:forEach items="${listarRepresentanteEstoque}" var="representante"><option value="${representante.codigo}">${representante.nome}</option></c:forEach></select>
	Tipo de produto <input type="text" name="tipoProduto"/>
	<button type="submit">Estoque de materiais</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	Representante <select name="codigoRepresentante"><c:forEach items="${listarRepresentanteEstoque}" var="representante"><option value="${representante.codigo}">${representante.nome}</option></c:forEach></select>
	Status <input type="text" name="status" size="3"/> Modelo <input type="text" name="codigoModelo" size="5"/>
	Tipo de imobilizado <input type="text" name="tipoImobilizado" size="3"/> Tipo de produto <input type="text" name="tipoProduto" size="3"/>
	<button type="submit">Detalhe do imobilizado</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="5"/>
	Representante <select name="codigoRepresentante"><c:forEach items="${listarRepresentanteEstoque}" var="representante"><option value="${representante.codigo}">${representante.nome}</option></c:forEach></select>
	Status <input type="text" name="status" size="3"/> Tipo de imobilizado <input type="text" name="tipoImobilizado" size="3"/>
	<button type="submit">Detalhe total</button>
</form>
<p:tabela titulo="Imobilizados por grupo" valor="${listaGrupoImobilizado}"/>
<p:tabela titulo="Materiais" valor="${listarEstoqueMateriais}"/>
<c:if test="${not empty nomeImobilizado}"><h3>${nomeImobilizado} (${statusImobilizado})</h3></c:if>
<p:tabela titulo="Itens" valor="${requestScope.listaImobilizados}"/>
